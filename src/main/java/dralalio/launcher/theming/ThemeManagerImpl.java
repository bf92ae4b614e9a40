package dralalio.launcher.theming;

import app.settings.ThemeManager;

/**
 * The theme, with the colours of the current wallpaper it is drawn from.
 */
public class ThemeManagerImpl implements ThemeManager {
    private final WallpaperColorPalette wallpaperColorPalette;

    public ThemeManagerImpl(WallpaperColorPalette wallpaperColorPalette) {
        this.wallpaperColorPalette = wallpaperColorPalette;
    }

    public WallpaperColorPalette getWallpaperColorPalette() {
        return wallpaperColorPalette;
    }
}
