package app.settings;

import dralalio.launcher.savesystem.Database;

/** What the DI graph builds with ServiceFactory kind 11. */
public class ThemeProvider {
    public final AppSettings scope;
    public final RemoteConfig analytics;
    public final Database database;
    public final Cache cache;
    public final Locale2 locale;
    public final Theming theming;

    /**
     * The six dependencies are stored in the order the graph passes them; none is checked for
     * null, and nothing is copied.
     */
    public ThemeProvider(AppSettings scope, RemoteConfig analytics, Database database, Cache cache, Locale2 locale, Theming theming) {
        this.scope = scope;
        this.analytics = analytics;
        this.database = database;
        this.cache = cache;
        this.locale = locale;
        this.theming = theming;
    }
}
