package app.settings;

import android.content.Context;

/** The grid the DI graph builds (ComponentFactory kind 27). */
public class Grid2 {
    public final Context context;
    public final GridConfig config;
    public final AnalyticsTracker tracker;
    public final Rotation rotation;
    public final Cache cache;

    /**
     * All five come from the DI graph and are kept as given, with no null checks.
     */
    public Grid2(Context context, GridConfig config, AnalyticsTracker tracker, Rotation rotation, Cache cache) {
        this.context = context;
        this.config = config;
        this.tracker = tracker;
        this.rotation = rotation;
        this.cache = cache;
    }
}
