package app.settings;

/**
 * A screen whose rows start apps.
 */
public class PreviewLoaderHolder {
    /**
     * Held for the holder's lifetime; every row starts apps through it.
     */
    public final AppStarter manager;

    public PreviewLoaderHolder(AppStarter manager) {
        this.manager = manager;
    }
}
