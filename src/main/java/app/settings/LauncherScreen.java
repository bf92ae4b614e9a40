package app.settings;

/**
 * The screen the launcher shows.
 */
public enum LauncherScreen {
    /**
     * The screen LauncherState starts on, and the one closeSearch returns to.
     */
    HOME,
    SEARCH
}
