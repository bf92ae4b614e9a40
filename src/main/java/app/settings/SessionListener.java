package app.settings;

/**
 * Hears the device-use events: a state (1 = in use) at a time, after the previous one.
 */
public interface SessionListener {
    /**
     * Only state 1 has a meaning given here: in use.
     */
    void onEvent(int state, long time, long previousTime);
}
