package app.settings;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/**
 * A tapped wallpaper and its position in the list.
 */
public class WallpaperSelection {
    public final WallpaperInfo info;
    /**
     * The adapter position of the tapped item, kept alongside its wallpaper info.
     */
    public final int listPosition;

    public WallpaperSelection(WallpaperInfo info, int listPosition) {
        this.info = info;
        this.listPosition = listPosition;
    }
}
