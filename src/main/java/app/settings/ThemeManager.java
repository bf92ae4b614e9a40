package app.settings;

/**
 * The app's theme (ThemeManagerImpl).
 */
public interface ThemeManager {
    /** Applies a picked theme colour; 0 gives the wallpaper's colour back. */
    void applyThemeColor(int color);
}
