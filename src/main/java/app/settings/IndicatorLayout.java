package app.settings;

public final class IndicatorLayout {
    /** The config's dp size in pixels at this density. */
    public static void applyDensity(IndicatorConfig config, float density) {
        // At density 2.5, a 40 dp width becomes 100 pixels.
        config.dimensions.width = config.widthDp * density;
        config.dimensions.height = config.heightDp * density;
    }
}
