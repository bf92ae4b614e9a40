package app.settings;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.util.ArrayList;

/**
 * Scrolls the collection to a wallpaper (TaskRunnable kind 4): the first of the candidate ids is
 * looked up in results (WallpaperEntry items) and its wallpaper in the shown list.
 */
public final class WallpaperScrollRequest {
    public final ArrayList candidates;
    public final Iterable<WallpaperEntry> results;
    public final ItemList wallpapers;
    public final WallpaperCollectionActivity activity;

    /**
     * Keeps references, not copies, so later changes to these lists are seen when the request is
     * used.
     */
    public WallpaperScrollRequest(ArrayList candidates, Iterable<WallpaperEntry> results, ItemList wallpapers, WallpaperCollectionActivity activity) {
        this.candidates = candidates;
        this.results = results;
        this.wallpapers = wallpapers;
        this.activity = activity;
    }

    /** A wallpaper under its id. */
    public static final class WallpaperEntry {
        /**
         * Matched against the candidate ids to pick the entry whose wallpaper is scrolled to.
         */
        public final String id;
        public final WallpaperInfo wallpaper;

        public WallpaperEntry(String id, WallpaperInfo wallpaper) {
            this.id = id;
            this.wallpaper = wallpaper;
        }
    }
}
