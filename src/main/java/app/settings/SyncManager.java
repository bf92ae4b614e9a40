package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The sync manager the DI graph builds (ComponentFactory kind 4) from its eight dependencies. */
public class SyncManager {
    public final Bookmarks bookmarks;
    public final Context context;
    public final Logger logger;
    public final AppContext appContext;
    public final Tagged tagged;
    public final SharedPreferences preferences;
    public final ConfigStore config;
    public final SessionStore session;

    /**
     * Keeps all eight as ComponentFactory kind 4 passes them. The argument order must match that
     * call, and none is checked for null.
     */
    public SyncManager(Bookmarks bookmarks, Context context, Logger logger, AppContext appContext, Tagged tagged, SharedPreferences preferences, ConfigStore config, SessionStore session) {
        this.bookmarks = bookmarks;
        this.context = context;
        this.logger = logger;
        this.appContext = appContext;
        this.tagged = tagged;
        this.preferences = preferences;
        this.config = config;
        this.session = session;
    }
}
