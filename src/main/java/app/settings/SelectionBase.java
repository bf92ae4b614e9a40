package app.settings;

/**
 * Base of the launcher's list-state controllers: the item kinds the list holds and whether it
 * lets items be selected.
 */
public abstract class SelectionBase {
    public final int[] values;
    public final boolean flag;

    public SelectionBase(int[] values, boolean flag) {
        // The array is stored as given, so later changes to it show here.
        this.values = values;
        this.flag = flag;
    }
}
