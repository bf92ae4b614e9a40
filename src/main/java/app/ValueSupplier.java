package app;

/** Supplies a value on each call. */
public interface ValueSupplier {
    /**
     * Called again for every value; this interface caches nothing.
     */
    Object get();
}
