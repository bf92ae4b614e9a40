package app.settings;

/** Told of a value (TaskDispatcher kind 4). */
public interface ValueObserver {
    /**
     * Receives the value untyped, so the implementer casts it as needed.
     */
    void onValue(Object value);
}
