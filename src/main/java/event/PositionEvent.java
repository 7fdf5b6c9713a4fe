package event;

/** A design of the given tab type was saved. */
public class PositionEvent {
    public final int type;

    public PositionEvent(int type) {
        this.type = type;
    }
}
