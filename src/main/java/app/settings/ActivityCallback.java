package app.settings;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * Actions on the wallpaper collection; kind picks the body. Kind 0 closes the preview and gives
 * the grid its taps back.
 */
public final class ActivityCallback implements Runnable {
    public final WallpaperCollectionActivity activity;
    public final int kind;

    public ActivityCallback(WallpaperCollectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs on whatever thread runs it; the activity is held strongly until then.
        this.activity.closePreview();
    }
}
