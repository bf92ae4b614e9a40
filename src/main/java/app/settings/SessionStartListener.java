package app.settings;

/** Hears a session start (MultiTypeHolder); not SessionListener, the device-use events. */
public interface SessionStartListener {
    /**
     * Takes no arguments, so the call carries no session details.
     */
    void onSessionStart();
}
