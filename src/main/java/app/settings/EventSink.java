package app.settings;

/**
 * Receives the events of the launcher's state, such as a list-state controller that attached.
 */
public interface EventSink {
    /**
     * Any object may be posted; the sink decides which ones it acts on.
     */
    void post(Object event);
}
