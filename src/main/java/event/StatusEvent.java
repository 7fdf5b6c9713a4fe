package event;

/** Progress of a try-on model: 1 unzipping, 2 ready, 3 failed. */
public class StatusEvent {
    public final int status;
    public final String id;

    public StatusEvent(int status, String id) {
        this.status = status;
        this.id = id;
    }
}
