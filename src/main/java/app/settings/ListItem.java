package app.settings;

import android.view.View;

import dralalio.launcher.R;

/**
 * An item of a settings or purchase list: its view type and id, the layout it shows in and how a
 * list tells it from other items when the list changes.
 */
public abstract class ListItem {
    public final int viewType;
    public final int id;

    protected ListItem(int viewType, int id) {
        this.viewType = viewType;
        this.id = id;
    }

    /**
     * The text tile is the default; subclasses override this for any other layout.
     */
    public int getLayoutResId() {
        return R.layout.purchase_tile_text;
    }

    /**
     * The same entry: the same kind and id.
     */
    public boolean isSameItem(Object other) {
        return other instanceof ListItem && ((ListItem) other).viewType == viewType && ((ListItem) other).id == id;
    }

    /**
     * Falls back to equals, which is identity unless a subclass overrides it. By default, an item
     * has the same content only as itself.
     */
    public boolean isSameContent(Object other) {
        return equals(other);
    }

    /**
     * False for every pair unless a subclass overrides it.
     */
    public boolean isSameHighlight(ListItem other) {
        return false;
    }

    /**
     * Shows the item in its view.
     */
    public void bind(View view, PurchaseAdapter adapter) {
    }
}
