package app.settings;

/**
 * The home grid's size, in cells, that each slot is laid out in.
 */
public final class GridSize {
    public final int width;
    public final int height;

    /**
     * Counts of cells, not pixels: width in columns, height in rows.
     */
    public GridSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
