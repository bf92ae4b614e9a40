package app.settings;

/**
 * Names a launcher item: its id (a package name, a shortcut or widget id) and its type.
 */
public final class ItemKey {
    public final String id;
    public final int type;

    public ItemKey(String id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ItemKey))
            return false;
        ItemKey key = (ItemKey) other;
        return this.type == key.type && this.id.equals(key.id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode() * 31 + this.type;
    }

    @Override
    public String toString() {
        return this.type + ":" + this.id;
    }
}
