package event;

/** The merchant order list changed. */
public class OrderStatusChangedEvent {
}
