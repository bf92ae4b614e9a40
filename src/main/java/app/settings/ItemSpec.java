package app.settings;

/**
 * A shortcut that comes with the home layout: its id, app and label.
 */
public final class ItemSpec {
    /**
     * All three are fixed when the layout's shortcut is created.
     */
    public final int id;
    public final String packageName;
    public final String label;

    public ItemSpec(int id, String packageName, String label) {
        this.id = id;
        this.packageName = packageName;
        this.label = label;
    }
}
