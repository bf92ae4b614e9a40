package app.settings;

import java.util.ArrayList;

/**
 * The home layout the item repository loads: its number of slots, the slots, and the shortcuts
 * and widgets that come with it.
 */
public final class HomeLayout {
    public final int size;
    public final SlotSpec[] slotSpecs;
    public final ArrayList<ItemSpec> itemSpecs;
    public final ArrayList<WidgetSpec> widgetSpecs;
    /** The database the settings read through it (PrefsHolder.database); set by whoever hands it the database. */
    public dralalio.launcher.savesystem.Database database;

    /**
     * size is given apart from slotSpecs, and the array and lists are kept as given, not copied.
     */
    public HomeLayout(int size, SlotSpec[] slotSpecs, ArrayList<ItemSpec> itemSpecs, ArrayList<WidgetSpec> widgetSpecs) {
        this.size = size;
        this.slotSpecs = slotSpecs;
        this.itemSpecs = itemSpecs;
        this.widgetSpecs = widgetSpecs;
    }
}
