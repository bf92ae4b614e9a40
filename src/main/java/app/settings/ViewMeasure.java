package app.settings;

/**
 * A width measured for a view, in dp.
 */
public class ViewMeasure {
    /**
     * In dp, not pixels, so convert it by display density before laying out.
     */
    public int widthDp;
}
