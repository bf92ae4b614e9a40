package app.settings;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import dralalio.launcher.savesystem.Database;

/** What the DI graph builds with ServiceFactory kind 13. */
public class SettingsViewModel {
    /**
     * In SetupTypes the app's coroutine scope, Scope2, is registered as AppSettings.
     */
    public final AppSettings scope;
    public final SharedPreferences preferences;
    public final Database database;
    public final Sync sync;
    public final Locale2 locale;
    public final Cache cache;
    public final RemoteConfig analytics;
    public final Apps apps;
    public final Theming theming;
    public final PackageManager packageManager;

    /**
     * Every argument is kept as given and never checked for null. All fields are final, so they
     * cannot be swapped later.
     */
    public SettingsViewModel(AppSettings scope, SharedPreferences preferences, Database database, Sync sync, Locale2 locale, Cache cache, RemoteConfig analytics, Apps apps, Theming theming, PackageManager packageManager) {
        this.scope = scope;
        this.preferences = preferences;
        this.database = database;
        this.sync = sync;
        this.locale = locale;
        this.cache = cache;
        this.analytics = analytics;
        this.apps = apps;
        this.theming = theming;
        this.packageManager = packageManager;
    }
}
