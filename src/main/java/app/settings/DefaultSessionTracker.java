package app.settings;

/** The session tracker: a session id taken from the time the session began. */
public final class DefaultSessionTracker implements SessionTracker {
    /**
     * Set once at construction, so each new tracker starts a new session id.
     */
    public final long sessionId = System.currentTimeMillis();
}
