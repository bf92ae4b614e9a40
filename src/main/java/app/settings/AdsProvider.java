package app.settings;

import android.content.SharedPreferences;
import dralalio.launcher.savesystem.Database;

/** What the DI graph builds with ServiceFactory kind 19. */
public class AdsProvider {
    public final Tagged2 tagged;
    public final Database database;
    public final Locale2 locale;
    public final RemoteConfig analytics;
    public final Theming theming;
    public final Help help;
    public final IconAssistant iconAssistant;
    public final SharedPreferences preferences;

    /**
     * Each dependency is kept as given, in the order the DI graph supplies them.
     */
    public AdsProvider(Tagged2 tagged, Database database, Locale2 locale, RemoteConfig analytics, Theming theming, Help help, IconAssistant iconAssistant, SharedPreferences preferences) {
        this.tagged = tagged;
        this.database = database;
        this.locale = locale;
        this.analytics = analytics;
        this.theming = theming;
        this.help = help;
        this.iconAssistant = iconAssistant;
        this.preferences = preferences;
    }
}
