package event;

/** Result of clearing the cache. */
public class MessageEvent {
    public final boolean success;

    public MessageEvent(boolean success) {
        this.success = success;
    }
}
