package event;

/** An order, pre-order or appointment changed its state. */
public class AppointStateChangeEvent {
}
