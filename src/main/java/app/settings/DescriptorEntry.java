package app.settings;

/** The network-not-roaming state (type 5). */
public class DescriptorEntry extends ViewTypeEntry {
    public DescriptorEntry(StateTracker tracker) {
        super(tracker, 5);
    }
}
