package app.settings;

/** A key of the app's configuration, named as a config listing prints it. */
public class ConfigKey {
    /**
     * The key as a config listing prints it, fixed at construction.
     */
    public final String name;

    public ConfigKey(String name) {
        this.name = name;
    }
}
