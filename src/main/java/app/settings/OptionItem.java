package app.settings;

/** One row of an options sheet: its action, id and view type (3 = divider), icon and texts. */
public final class OptionItem {
    public final ActionType type;
    public final int id;
    public final int viewType;
    /**
     * 0 for icon or text means none is set; the adapter then falls back to the action's own
     * resource.
     */
    public int icon;
    public int text;
    public CharSequence primaryText;
    public CharSequence secondaryText;
    /** The item the action is for, when it is not the sheet's own item. */
    public LauncherItem target;

    public OptionItem(ActionType type, int id, int viewType) {
        this.type = type;
        this.id = id;
        this.viewType = viewType;
    }
}
