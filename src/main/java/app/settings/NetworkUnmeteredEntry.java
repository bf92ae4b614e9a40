package app.settings;

/** The network-unmetered state (type 6). */
public class NetworkUnmeteredEntry extends ConstraintController {
    public NetworkUnmeteredEntry(StateTracker tracker) {
        // Type 6; NetworkNotRoamingEntry uses 5, so the two never share a number.
        super(tracker, 6);
    }
}
