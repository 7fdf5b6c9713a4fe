package event;

/**
 * Marks a screen that takes part in the event bus.
 */
public interface BaseView {
}
