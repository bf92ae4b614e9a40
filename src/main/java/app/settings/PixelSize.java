package app.settings;

/**
 * An image size in pixels; 0 or less in a dimension means that dimension is not fixed.
 */
public final class PixelSize {
    public final int width;
    public final int height;
    public final int flags;

    /**
     * For example, (0, 48, 0) fixes only the height, at 48 pixels.
     */
    public PixelSize(int width, int height, int flags) {
        this.width = width;
        this.height = height;
        this.flags = flags;
    }
}
