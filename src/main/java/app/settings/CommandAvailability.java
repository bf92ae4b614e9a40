package app.settings;

/**
 * Who may run a secret command.
 */
public enum CommandAvailability {
    /**
     * PUBLIC: anyone may run it; SHORTCUT and SHARE use it.
     */
    PUBLIC,
    /**
     * INTERNAL_ONLY: the level DOWNLOAD_APK uses.
     */
    INTERNAL_ONLY,
    DEBUG_VERSION_ONLY
}
