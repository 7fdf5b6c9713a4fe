package event;

/** A refund was handled. */
public class RefundCallbackEvent {
}
