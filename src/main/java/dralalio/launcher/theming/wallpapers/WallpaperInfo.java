package dralalio.launcher.theming.wallpapers;

import app.settings.ListItem;

/**
 * A wallpaper of the collection: its path on the wallpaper host, the memory cache key the full
 * preview takes its placeholder from (null when it has none) and its name, shown on its tile.
 */
public class WallpaperInfo extends ListItem {
    public final String path;
    /**
     * fetchCollection passes the path here as well, so the preview looks up the thumbnail cached
     * under it.
     */
    public final String previewKey;
    public final String name;

    public WallpaperInfo(String path, String previewKey, String name) {
        // View type 1: a wallpaper tile of ItemViewHolder.
        super(1, 0);
        this.path = path;
        this.previewKey = previewKey;
        this.name = name;
    }
}
