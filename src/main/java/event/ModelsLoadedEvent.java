package event;

/** The try-on models archive was downloaded and unpacked. */
public class ModelsLoadedEvent {
}
