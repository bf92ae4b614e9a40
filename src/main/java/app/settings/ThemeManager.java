package app.settings;

/**
 * The app's theme (ThemeManagerImpl).
 */
public interface ThemeManager {
}
