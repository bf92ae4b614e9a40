package app.settings;

/**
 * The ids of this installation: the crash reporter's.
 */
public final class InstallIds {
    /**
     * Set once at construction and never changed.
     */
    public final String crashlyticsId;

    public InstallIds(String crashlyticsId) {
        this.crashlyticsId = crashlyticsId;
    }
}
