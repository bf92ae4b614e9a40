package app.settings;

/**
 * Holds the item store whose items a folder may take in (ItemsFilter).
 */
public final class ItemHolder {
    /**
     * Set once; the folder filter reads its items from here.
     */
    public final ItemSource repository;

    public ItemHolder(ItemSource repository) {
        this.repository = repository;
    }
}
