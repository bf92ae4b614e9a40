package app.settings;

/** Firebase Sessions' event types (internal to that library). */
public enum SessionEventType {
    /**
     * This is the only constant, so its ordinal is 0.
     */
    SESSION_START
}
