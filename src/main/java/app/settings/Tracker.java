package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The tracker the DI graph builds (ComponentFactory kind 25). */
public class Tracker {
    public final Context context;
    public final AppSettings scope;
    public final SharedPreferences preferences;
    /** The tracked entries, oldest first. */
    public final java.util.List<TrackedEntry> entries = new java.util.ArrayList<>();

    /** The entries tracked from {@code from} to {@code to} (ms). */
    public java.util.List<TrackedEntry> entriesSince(long from, long to) {
        java.util.List<TrackedEntry> found = new java.util.ArrayList<>();
        // A full scan; the result keeps the order of entries, oldest first.
        for (TrackedEntry entry : entries) {
            // Both ends are inclusive: from 1000 to 2000 keeps entries at exactly 1000 and 2000.
            if (entry.time >= from && entry.time <= to) {
                found.add(entry);
            }
        }
        return found;
    }

    public Tracker(Context context, AppSettings scope, SharedPreferences preferences) {
        this.context = context;
        this.scope = scope;
        this.preferences = preferences;
    }
}
