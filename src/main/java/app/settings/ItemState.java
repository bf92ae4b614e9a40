package app.settings;

/**
 * A choice of a dialog list: its group (the event its choices share), whether it is selected, and
 * the callback told of its selection.
 */
public class ItemState extends ListEntry {
    public final ManualResetEvent event;
    public final boolean selected;
    public final ItemCallback callback;

    public ItemState(long key, CharSequence title, CharSequence subtitle, ManualResetEvent event, boolean selected, ItemCallback callback) {
        super(key, title, subtitle);
        this.event = event;
        this.selected = selected;
        this.callback = callback;
    }

    /** This choice with its selection flipped. */
    public ItemState toggled() {
        // A new choice: this one keeps its selection, and the key, event and callback are shared
        // with it.
        return new ItemState(key, title, subtitle, event, !selected, callback);
    }
}
