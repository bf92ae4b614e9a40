package dralalio.launcher.theming;

import com.google.android.material.color.MaterialColors;
import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * The app's theme as it follows the wallpaper: wallpaperId is the theme (style resource) that
 * goes with the current wallpaper, its light or dark variant.
 */
public class ThemeProvider {
    public final Context context;
    /**
     * Not final: set it when the wallpaper changes, since theme() and getPalette() read it at each
     * call.
     */
    public int wallpaperId;

    public ThemeProvider(Context context, int wallpaperId) {
        this.context = context;
        this.wallpaperId = wallpaperId;
    }

    /**
     * The app's context in the given theme, for drawables and views that take their colours from
     * it.
     */
    public Context resolve(int themeId) {
        // A new wrapper on every call; nothing is cached.
        return new ContextThemeWrapper(this.context, themeId);
    }

    /**
     * The app's context in the current wallpaper's theme.
     */
    public Context theme() {
        return resolve(this.wallpaperId);
    }

    /** The current theme's colours for a floating button (Material's colorOnSecondary and colorSecondary). */
    public ColorPalette getPalette() {
        Context themed = theme();
        // 0 comes back for an attribute the theme lacks, giving a transparent colour.
        return new ColorPalette(MaterialColors.getColor(themed, com.google.android.material.R.attr.colorOnSecondary, 0),
                MaterialColors.getColor(themed, com.google.android.material.R.attr.colorSecondary, 0));
    }
}
