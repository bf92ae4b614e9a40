package app.settings;

import android.content.Context;

/** The shortcuts the DI graph builds (ComponentFactory kind 23). */
public class Shortcuts {
    public final Context context;
    public final AnalyticsTracker tracker;
    public final AppSettings scope;
    public final Backup2 backup;
    public final dralalio.launcher.savesystem.Database database;

    public Shortcuts(Context context, AnalyticsTracker tracker, AppSettings scope, Backup2 backup, dralalio.launcher.savesystem.Database database) {
        this.context = context;
        this.tracker = tracker;
        this.scope = scope;
        this.backup = backup;
        this.database = database;
    }
}
