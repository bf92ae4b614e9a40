package app.settings;

/** The network-not-roaming state (type 5). */
public class NetworkNotRoamingEntry extends ConstraintController {
    public NetworkNotRoamingEntry(StateTracker tracker) {
        // Type 5; NetworkUnmeteredEntry uses 6, so the two never share a number.
        super(tracker, 5);
    }
}
