package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** What the DI graph builds with ServiceFactory kind 8. */
public class LauncherViewModel {
    public final Context context;
    public final SharedPreferences preferences;
    public final Badges badges;
    public final LauncherState launcherState;
    public final DialogCreator dialogCreator;
    public final Logger3 logger;
    public final Clock clock;
    public final Marker marker;
    public final Folders folders;
    public final Widgets2 widgets;
    public final Gestures gestures;
    public final DrawerComponent drawer;
    public final AppUsageHook appUsageHook;

    /**
     * Only stores its arguments. All fields are final, so each keeps the instance given here.
     */
    public LauncherViewModel(Context context, SharedPreferences preferences, Badges badges, LauncherState launcherState, DialogCreator dialogCreator, Logger3 logger, Clock clock, Marker marker, Folders folders, Widgets2 widgets, Gestures gestures, DrawerComponent drawer, AppUsageHook appUsageHook) {
        this.context = context;
        this.preferences = preferences;
        this.badges = badges;
        this.launcherState = launcherState;
        this.dialogCreator = dialogCreator;
        this.logger = logger;
        this.clock = clock;
        this.marker = marker;
        this.folders = folders;
        this.widgets = widgets;
        this.gestures = gestures;
        this.drawer = drawer;
        this.appUsageHook = appUsageHook;
    }
}
