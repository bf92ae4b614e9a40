package app.settings;

/** What the cleanup filter reads: the item store (an ItemRepository) and the data host that tells whether an item binds. */
public final class ItemFilterOwner {
    /**
     * Both are held as Object, so each must be cast before use.
     */
    public final Object source;
    public final Object host;

    public ItemFilterOwner(Object source, Object host) {
        this.source = source;
        this.host = host;
    }
}
