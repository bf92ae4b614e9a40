package app.settings;

/**
 * Analytics helpers.
 */
public final class AnalyticsLogger {
    public static void logEvent(SessionStore session, String event) {
        session.events.add(event);
    }

    /** Refreshes the listener's prompts whenever the Pro state changes. */
    public static void attach(KeyValueStore store, Refreshable listener) {
        ((SettingsHolder) store).listeners.add(listener);
    }
}
