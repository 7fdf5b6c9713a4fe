package event;

/** The merchant home counters need reloading. */
public class RefreshHomeEvent {
}
