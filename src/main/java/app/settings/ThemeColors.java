package app.settings;

/**
 * The colours of a wallpaper tile: its name (with its shadow), the ripple and card behind the
 * thumbnail and the tile's icons.
 */
public final class ThemeColors {
    public final int textColor;
    public final int shadowColor;
    public final int rippleColor;
    public final int backgroundColor;
    public final int iconColor;

    /**
     * Each colour is a packed ARGB int and is stored as given; no value is checked or changed.
     */
    public ThemeColors(int textColor, int shadowColor, int rippleColor, int backgroundColor, int iconColor) {
        this.textColor = textColor;
        this.shadowColor = shadowColor;
        this.rippleColor = rippleColor;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
    }
}
