package app.settings;

/**
 * An entry of a gallery list: what the view reads out for it.
 */
public class GalleryItem {
    public final CharSequence label;

    public GalleryItem(CharSequence label) {
        // May be styled text; it becomes the view's content description.
        this.label = label;
    }
}
