package app.settings;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * The wallpaper collection a tile belongs to.
 */
public class CollectionHolder {
    /**
     * The collection screen this tile belongs to, fixed at construction.
     */
    public final WallpaperCollectionActivity activity;

    public CollectionHolder(WallpaperCollectionActivity activity) {
        this.activity = activity;
    }
}
