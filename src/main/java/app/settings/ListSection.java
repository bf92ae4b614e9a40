package app.settings;

/** Where an app is put: the favorites on home or the list of all apps. */
public enum ListSection {
    /**
     * Ordinals follow declaration order: HOME is 0 and ALL is 1.
     */
    HOME,
    ALL
}
