package app.settings;

/** The network-unmetered state (type 6). */
public class NetworkUnmeteredEntry extends ViewTypeEntry {
    public NetworkUnmeteredEntry(StateTracker tracker) {
        super(tracker, 6);
    }
}
