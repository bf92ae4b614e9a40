package app;

/** A service's state: its store and the listener told of new values; started once. */
public class ServiceState {
    public Object store;
    public Object listener;
    public boolean started;

    /**
     * Only sets the flag, so calling it again changes nothing.
     */
    public static void ensureStarted(ServiceState state) {
        state.started = true;
    }
}
