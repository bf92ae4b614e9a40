package app.settings;

/**
 * Told when a remote-config value changes.
 */
public interface ConfigListener {
    /**
     * Implementations get only the key; any new value must be looked up.
     */
    void onConfigChanged(ConfigChange change);
}
