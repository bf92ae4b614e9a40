package app.settings;

/**
 * An item of a dialog's tile list; tileIndex is its place.
 */
public abstract class DialogTileItem {
    /**
     * Final: an item's place is set once, at construction.
     */
    public final int tileIndex;

    public DialogTileItem(int tileIndex) {
        this.tileIndex = tileIndex;
    }

    public abstract boolean isSameKind(Object other);

    public abstract boolean isSameItem(Object other);

    public abstract int getLayoutId();
}
