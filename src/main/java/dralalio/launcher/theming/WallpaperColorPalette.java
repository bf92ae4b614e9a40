package dralalio.launcher.theming;

/**
 * The wallpaper's main colours: the primary one, and a secondary and tertiary one where it has
 * them.
 */
public class WallpaperColorPalette {
    /**
     * Always set; the other two are boxed so they can be null where the wallpaper has no such
     * colour.
     */
    public final int primaryColor;
    public final Integer secondaryColor;
    public final Integer tertiaryColor;

    public WallpaperColorPalette(int primaryColor, Integer secondaryColor, Integer tertiaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
    }
}
