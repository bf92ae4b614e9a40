/*
 * Pairs an ItemSource with a count, and keeps one shared Selector built with argument 1 as
 * DEFAULT.
 */
package app.settings;

public final class IndexedItem {
    public static final Selector DEFAULT;

    public final ItemSource source;
    public final int count;

    static {
        DEFAULT = new Selector(1);
    }

    public IndexedItem(ItemSource source, int count) {
        this.source = source;
        this.count = count;
    }
}
