package app.settings;

/** Tracks the app's use session. */
public interface SessionTracker {
}
