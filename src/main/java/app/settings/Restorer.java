package app.settings;

import android.content.SharedPreferences;

/** The restorer the DI graph builds (ComponentFactory kind 28) around the importer. */
public class Restorer implements Feature23 {
    public final Appearance appearance;
    public final BadgeQuery badgeQuery;
    public final SharedPreferences preferences;
    public final Reporter reporter;
    public final Importer importer;
    public final RealtimeClock clock;

    public Restorer(Appearance appearance, BadgeQuery badgeQuery, SharedPreferences preferences, Reporter reporter, Importer importer, RealtimeClock clock) {
        // All six are stored as given, with no checks. Restorer has no methods, so Feature23 can
        // declare no abstract ones.
        this.appearance = appearance;
        this.badgeQuery = badgeQuery;
        this.preferences = preferences;
        this.reporter = reporter;
        this.importer = importer;
        this.clock = clock;
    }
}
