package app.settings;

/**
 * Switches of features.
 */
public final class FeatureFlags {
    /**
     * When set, a wallpaper list shows its first wallpaper again each time its view is bound.
     */
    public static final boolean scrollOnBind = true;

    /**
     * Never instantiated. scrollOnBind is a compile-time constant, so its readers are inlined with
     * its value.
     */
    private FeatureFlags() {
    }
}
