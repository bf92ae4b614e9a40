package app.settings;

/**
 * A folder's row in a list.
 */
public final class FolderItem {
    private final BoostFolder boostFolder;

    public FolderItem(BoostFolder boostFolder) {
        this.boostFolder = boostFolder;
    }

    public BoostFolder getBoostFolder() {
        return boostFolder;
    }
}
