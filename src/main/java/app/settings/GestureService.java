package app.settings;

/**
 * A service the home screen's gestures report to; GestureHaptics is the one in use.
 */
public interface GestureService {
    /** Turns on an Icon Assistant mode (DiagnosticsReporter); the gesture service has none. */
    default void enable(PreferenceStore store, int mode) {
    }
}
