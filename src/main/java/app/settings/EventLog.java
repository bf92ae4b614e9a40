package app.settings;

import android.util.Log;

/**
 * The app's usage events, written to the log (tag EventLog) as the event name and its value.
 */
public final class EventLog {
    private EventLog() {
    }

    public static void track(String event, String value) {
        // A null value logs just the event name: "open" or "open: home".
        Log.i("EventLog", value == null ? event : event + ": " + value);
    }
}
