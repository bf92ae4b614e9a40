package app.settings;

import android.content.pm.LauncherActivityInfo;

/** An activity as stored and as LauncherApps lists it; either side may be missing. */
public final class ActivityPair {
    /**
     * Mutable, unlike launcher; either side may be null where it is missing.
     */
    public ActivityEntry stored;
    public final LauncherActivityInfo launcher;

    public ActivityPair(ActivityEntry stored, LauncherActivityInfo launcher) {
        this.stored = stored;
        this.launcher = launcher;
    }
}
