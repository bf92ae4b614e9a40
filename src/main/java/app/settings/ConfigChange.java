package app.settings;

/**
 * The remote-config key that changed.
 */
public final class ConfigChange {
    /**
     * Only the key is carried, not the old or new value.
     */
    public final String key;

    public ConfigChange(String key) {
        this.key = key;
    }
}
