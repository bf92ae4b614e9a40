package app.settings;

import dralalio.launcher.savesystem.Database;

/** What the DI graph builds with ServiceFactory kind 15. */
public class Rules {
    public final AppSettings scope;
    public final RemoteConfig analytics;
    public final Database database;

    /**
     * The three dependencies are kept as passed; none is checked for null.
     */
    public Rules(AppSettings scope, RemoteConfig analytics, Database database) {
        this.scope = scope;
        this.analytics = analytics;
        this.database = database;
    }
}
