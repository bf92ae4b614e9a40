package app.settings;

/**
 * A gallery screen's binder of entries.
 */
public class ItemBinder {
    /**
     * The gallery binder that this screen's entries are bound through.
     */
    public final GalleryBinder binder;

    public ItemBinder(GalleryBinder binder) {
        this.binder = binder;
    }
}
