package app.settings;

import android.content.SharedPreferences;

/** What the DI graph builds with ServiceFactory kind 26. */
public class ProfileModel {
    public final SharedPreferences preferences;
    public final Clock clock;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public ProfileModel(SharedPreferences preferences, Clock clock) {
        this.preferences = preferences;
        this.clock = clock;
    }
}
