package app.settings;

import android.content.ComponentName;

/**
 * The wallpaper collection screen, started when the clock widget preview requests a wallpaper.
 */
public final class ComponentHolder {
    /**
     * Names the activity by package and class, so only that screen is started.
     */
    public static final ComponentName component =
            new ComponentName("dralalio.launcher", "dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity");
}
