/*
 * Groups an Android Context and six other collaborators, namely config, analytics, badges,
 * preferences, a view model factory and a theme, into one holder that can be passed as a single
 * value. Every field is public and final, and each is set once by the constructor.
 */
package app.settings;

import android.content.Context;

public final class AppDependencies {
    public final Context context;
    public final AppConfig settings;
    public final AnalyticsTracker analytics;
    public final Badges badges;
    public final PreferenceStore preferences;
    public final ViewModelFactory viewModelFactory;
    public final ThemeProvider2 theme;

    /**
     * Stores each argument exactly as given, with no null checks, so a null argument stays null in
     * its field.
     */
    public AppDependencies(Context context, AppConfig settings, AnalyticsTracker analytics, Badges badges, PreferenceStore preferences, ViewModelFactory viewModelFactory, ThemeProvider2 theme) {

        this.context = context;
        this.settings = settings;
        this.analytics = analytics;
        this.badges = badges;
        this.preferences = preferences;
        this.viewModelFactory = viewModelFactory;
        this.theme = theme;
    }
}
