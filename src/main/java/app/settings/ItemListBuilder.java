package app.settings;

/** The entries a picker builds, in order (an ItemList). */
public final class ItemListBuilder extends ItemList {
}
