package app.settings;

/**
 * An icon asked for by name.
 */
public class IconRequest {
    /**
     * Both fields start unset: null and 0.
     */
    public String iconName;
    public int iconResId;
}
