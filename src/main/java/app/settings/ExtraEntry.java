package app.settings;

/** The network-unmetered state (type 6). */
public class ExtraEntry extends ViewTypeEntry {
    public ExtraEntry(StateTracker tracker) {
        super(tracker, 6);
    }
}
