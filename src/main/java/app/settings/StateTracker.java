package app.settings;

/** Tracks one device state; key() is its current value. */
public abstract class StateTracker {
    /**
     * Returns the value now; a later call may return another.
     */
    public abstract Object key();
}
