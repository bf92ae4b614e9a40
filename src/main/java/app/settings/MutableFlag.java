package app.settings;

/**
 * A boolean that a function reference sets and reads back (ContextOrDescriptorFunction, kind 1).
 */
public final class MutableFlag {
    /**
     * Starts false; it is not volatile, so a write on one thread is not promised to be seen on
     * another without outside synchronization.
     */
    public boolean value;
}
