package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The tracker the DI graph builds (ComponentFactory kind 25). */
public class Tracker {
    public final Context context;
    public final AppSettings scope;
    public final SharedPreferences preferences;

    public Tracker(Context context, AppSettings scope, SharedPreferences preferences) {
        this.context = context;
        this.scope = scope;
        this.preferences = preferences;
    }
}
