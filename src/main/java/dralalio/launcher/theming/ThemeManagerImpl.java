package dralalio.launcher.theming;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;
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
    private final Context context;
    /**
     * Copy-on-write, so a listener can be added or removed while an event is being delivered.
     */
    public final List<Consumer<ThemeEvent>> listeners = new CopyOnWriteArrayList<>();

    public ThemeManagerImpl(Context context) {
        this.context = context;
    }

    /** The system wallpaper's colours as it is now; gray while the system gives none. */
    public WallpaperColorPalette getWallpaperColorPalette() {
        // WallpaperManager gives these colours only from API 27.
        WallpaperColors colors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        if (colors == null) {
            // The system can return no colours; gray stands in, with no secondary or tertiary.
            return new WallpaperColorPalette(Color.GRAY, null, null);
        }
        Color secondary = colors.getSecondaryColor(), tertiary = colors.getTertiaryColor();
        return new WallpaperColorPalette(colors.getPrimaryColor().toArgb(), secondary == null ? null : secondary.toArgb(), tertiary == null ? null : tertiary.toArgb());
    }

    @Override
    public void applyThemeColor(int color) {
        // 0 means follow the wallpaper, so its primary colour is used; plain transparent black
        // cannot be applied this way.
        ThemeEvent event = new ThemeEvent(color != 0 ? color : getWallpaperColorPalette().primaryColor);
        // The event is built on the caller's thread and delivered on the main thread, in listener
        // order.
        new Handler(Looper.getMainLooper()).post(() -> listeners.forEach(listener -> listener.accept(event)));
    }
}
