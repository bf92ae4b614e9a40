package app.settings;

/**
 * The screen that edits folders: the folder store its folders are written to.
 */
public final class BoostFolderOwner {
    /**
     * Fixed at construction: the store every edited folder is written to.
     */
    public final ManualFolderService manualFolderService;

    public BoostFolderOwner(ManualFolderService manualFolderService) {
        this.manualFolderService = manualFolderService;
    }
}
