package event;

/** A try-on model finished downloading. */
public class WearModelDownloadEvent {
}
