package app.settings;

import java.util.List;

/**
 * A folder of apps as it is stored: its id, label and the apps it holds (flattened component
 * names, in order). manualFolderService is the store it is written to.
 */
public final class BoostFolder {
    public final long id;
    public final String label;
    public final List<String> apps;
    /**
     * The constructor does not set this, so it stays null until a store is assigned.
     */
    public ManualFolderService manualFolderService;

    public BoostFolder(long id, String label, List<String> apps) {
        this.id = id;
        this.label = label;
        this.apps = apps;
    }
}
