package app.settings;

import android.content.Context;

/**
 * Holds the shared app services passed in at construction; fields are final and never reassigned.
 */
public final class AppDependencies {
    public final Context context;
    public final AppConfig settings;
    public final AnalyticsTracker analytics;
    public final Badges navigator;
    public final PreferenceStore preferences;
    public final ViewModelFactory network;
    public final ThemeProvider2 theme;

    public AppDependencies(Context context, AppConfig appSettings, AnalyticsTracker analyticsTracker, Badges themeManager, PreferenceStore stateStore, ViewModelFactory networkMonitor, ThemeProvider2 themeProvider) {

        this.context = context;
        this.settings = appSettings;
        this.analytics = analyticsTracker;
        // The parameter names differ from the fields; each is stored in argument order.
        this.navigator = themeManager;
        this.preferences = stateStore;
        this.network = networkMonitor;
        this.theme = themeProvider;
    }
}
