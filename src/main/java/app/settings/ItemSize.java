package app.settings;

/**
 * The measured size of an item's cell, in pixels.
 */
public final class ItemSize {
    /**
     * A shared zero-width size for keys with no measurement, so its width must not be changed.
     */
    public static final ItemSize NONE = new ItemSize(new IntHolder(0));

    public final IntHolder width;

    public ItemSize(IntHolder width) {
        this.width = width;
    }
}
