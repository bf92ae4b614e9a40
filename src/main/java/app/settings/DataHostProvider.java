package app.settings;

/**
 * Hands out the launcher's data host (a ContextImpl).
 */
public final class DataHostProvider {
    /**
     * Typed Object, so callers cast it to the host type they expect.
     */
    public final Object host;

    public DataHostProvider(Object host) {
        this.host = host;
    }
}
