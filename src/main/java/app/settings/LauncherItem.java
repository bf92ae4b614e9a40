package app.settings;

/**
 * An item the launcher lists: its label and the key that names it.
 */
public class LauncherItem {
    public final CharSequence label;
    public final ItemKey itemKey;

    public LauncherItem(CharSequence label, ItemKey itemKey) {
        this.label = label;
        this.itemKey = itemKey;
    }
}
