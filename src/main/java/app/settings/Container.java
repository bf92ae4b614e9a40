package app.settings;

import android.view.View;

/**
 * A list of items on screen: the sizes measured for its items and its view.
 */
public class Container {
    /**
     * The measured sizes of the items, kept alongside their view.
     */
    public final ItemSizes lookup;
    public final View view;

    public Container(ItemSizes lookup, View view) {
        this.lookup = lookup;
        this.view = view;
    }
}
