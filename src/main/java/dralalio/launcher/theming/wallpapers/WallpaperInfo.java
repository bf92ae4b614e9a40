package dralalio.launcher.theming.wallpapers;

/**
 * A wallpaper of the collection: its path on the wallpaper host and the memory cache key its
 * thumbnail is kept under (null when it has none).
 */
public class WallpaperInfo {
    public final String path;
    public final String previewKey;

    public WallpaperInfo(String path, String previewKey) {
        this.path = path;
        this.previewKey = previewKey;
    }
}
