package app.settings;

import android.view.View;

/**
 * Binds a gallery entry to its view: the view reads out the entry's label, and a tap on it goes
 * to the callback or listener given.
 */
public class GalleryBinder {

    public void bind(GalleryItem item, ItemCallback callback, View view) {
        view.setContentDescription(item.label);
        // The tapped view goes first, and the third argument is always null.
        view.setOnClickListener(clicked -> callback.invoke(clicked, item, null));
    }

    public void bind(GalleryItem item, ItemListener listener, View view) {
        view.setContentDescription(item.label);
        // Only the item reaches the listener; the tapped view is dropped.
        view.setOnClickListener(clicked -> listener.onItemEvent(item));
    }
}
