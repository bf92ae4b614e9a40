package app.settings;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;

/**
 * Starts an app's launcher activity in the profile it belongs to, through LauncherApps, so apps
 * of a work profile start too.
 */
public class AppStarter {
    public final Context context;

    public AppStarter(Context context) {
        this.context = context;
    }

    /**
     * sourceBounds (the tapped view on screen, for the opening animation) and options may be null.
     */
    public void load(AppLaunchRequest request, Rect sourceBounds, Bundle options) {
        LauncherApps launcherApps = this.context.getSystemService(LauncherApps.class);
        // The user handle picks the profile, so one component can start in either the personal or
        // the work profile.
        launcherApps.startMainActivity(request.component, request.user, sourceBounds, options);
    }
}
