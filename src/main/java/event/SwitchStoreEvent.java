package event;

/** The merchant switched to another store. */
public class SwitchStoreEvent {
}
