package app.settings;

/** Options of an item opened from a folder's pop-up: item is that folder. */
public final class FolderOptions extends OptionsData {
    /**
     * The folder is kept beside the item's own options, which the superclass holds.
     */
    public final FolderItem item;

    public FolderOptions(LauncherItem options, FolderItem item) {
        super(options);
        this.item = item;
    }
}
