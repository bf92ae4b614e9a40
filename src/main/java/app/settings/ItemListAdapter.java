package app.settings;

/**
 * An adapter whose rows are ItemViewHolders (the purchase list, the wallpaper collection): the
 * holder's callback.
 */
public interface ItemListAdapter {
}
