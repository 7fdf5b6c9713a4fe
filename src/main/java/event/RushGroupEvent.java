package event;

/** The merchant seized the open order of this IM group. */
public class RushGroupEvent {
    public final String groupId;

    public RushGroupEvent(String groupId) {
        this.groupId = groupId;
    }
}
