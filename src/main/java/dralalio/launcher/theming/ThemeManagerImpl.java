package dralalio.launcher.theming;

import android.os.Handler;
import android.os.Looper;

import app.settings.ThemeManager;

import common.ThemeEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The theme, with the colours of the current wallpaper it is drawn from; a colour applied goes to
 * the screens that listen (home), on the main thread.
 */
public class ThemeManagerImpl implements ThemeManager {
    private final WallpaperColorPalette wallpaperColorPalette;
    public final List<Consumer<ThemeEvent>> listeners = new CopyOnWriteArrayList<>();

    public ThemeManagerImpl(WallpaperColorPalette wallpaperColorPalette) {
        this.wallpaperColorPalette = wallpaperColorPalette;
    }

    public WallpaperColorPalette getWallpaperColorPalette() {
        return wallpaperColorPalette;
    }

    @Override
    public void applyThemeColor(int color) {
        ThemeEvent event = new ThemeEvent(color != 0 ? color : wallpaperColorPalette.primaryColor);
        new Handler(Looper.getMainLooper()).post(() -> listeners.forEach(listener -> listener.accept(event)));
    }
}
