package app.settings;

/** The four state trackers that MultiTypeHolder kind 9 watches (charging, battery, storage, network). */
public class StateTrackers {
    /**
     * Typed Object, so each tracker is cast where it is read.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
