package app.settings;

import android.content.Context;

/** The shortcuts the DI graph builds (ComponentFactory kind 23). */
public class Shortcuts {
    public final Context context;
    public final AnalyticsTracker tracker;
    public final AppSettings scope;
    public final RealtimeClock clock;
    public final dralalio.launcher.savesystem.Database database;

    /**
     * Every argument is kept as given.
     */
    public Shortcuts(Context context, AnalyticsTracker tracker, AppSettings scope, RealtimeClock clock, dralalio.launcher.savesystem.Database database) {
        this.context = context;
        this.tracker = tracker;
        this.scope = scope;
        this.clock = clock;
        this.database = database;
    }
}
