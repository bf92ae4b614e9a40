package app.settings;

import dralalio.launcher.savesystem.Database;

/** What the DI graph builds with ServiceFactory kind 17. */
public class Backups {
    public final AppSettings scope;
    public final RemoteConfig analytics;
    public final Database database;
    public final Locale2 locale;

    /**
     * All four fields are set once here and never reassigned.
     */
    public Backups(AppSettings scope, RemoteConfig analytics, Database database, Locale2 locale) {
        this.scope = scope;
        this.analytics = analytics;
        this.database = database;
        this.locale = locale;
    }
}
