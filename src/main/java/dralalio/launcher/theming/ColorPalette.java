package dralalio.launcher.theming;

/** The theme's colours for a floating button: its icon and its background. */
public class ColorPalette {
    /**
     * ARGB colour ints; 0 when the theme lacks the attribute.
     */
    public final int iconColor;
    public final int backgroundColor;

    public ColorPalette(int iconColor, int backgroundColor) {
        this.iconColor = iconColor;
        this.backgroundColor = backgroundColor;
    }
}
