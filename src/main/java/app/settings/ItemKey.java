package app.settings;

/**
 * Names a launcher item: its id among the items of its type (a slot index, a widget or shortcut
 * id) and its type.
 */
public final class ItemKey {
    public final int id;
    public final int type;

    public ItemKey(int id, int type) {
        this.id = id;
        this.type = type;
    }

    /** The stored apps of a package (the sync's removal key). */
    public String packageName;

    public ItemKey(String packageName, int type) {
        // A package key's id is 0, and equals and hashCode ignore packageName, so two such keys of
        // one type are equal.
        this(0, type);
        this.packageName = packageName;
    }

    /**
     * The id that a persisted key keeps, in 24 bits.
     */
    public int getSubId() {
        return this.id;
    }

    /**
     * Type and id in one int: the type in the top 8 bits.
     */
    public int packedId() {
        // Example: type 2 and id 5 give 0x02000005.
        return (this.type << 24) | this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ItemKey))
            return false;
        ItemKey key = (ItemKey) other;
        return this.type == key.type && this.id == key.id;
    }

    @Override
    public int hashCode() {
        return packedId();
    }

    @Override
    public String toString() {
        // Example: type 2 and id 5 print as "2:5".
        return this.type + ":" + this.id;
    }
}
