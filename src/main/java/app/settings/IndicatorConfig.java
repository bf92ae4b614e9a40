package app.settings;

/**
 * What LoadingIndicatorView draws: a style and a size in dp, which IndicatorLayout.applyDensity
 * turns into the pixel dimensions drawn.
 */
public final class IndicatorConfig {
    public enum Style { CIRCLE, FILL, RECTANGLE }

    public final Style style;
    public final float widthDp;
    public final float heightDp;
    /**
     * Pixel size, zero until IndicatorLayout.applyDensity fills it; each config has its own.
     */
    public final Dimensions dimensions = new Dimensions();

    public IndicatorConfig(Style style, float widthDp, float heightDp) {
        this.style = style;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static final class Dimensions {
        public float width;
        public float height;
    }
}
