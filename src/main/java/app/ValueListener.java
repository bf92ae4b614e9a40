package app;

/** Told of a new value. */
public interface ValueListener {
    /**
     * Returns nothing, so a listener cannot report back to its caller.
     */
    void onValue(Object value);
}
