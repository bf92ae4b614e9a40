package app.settings;

/** A provider given later: until provide() its handler waits for it (TaskDispatcher kind 2). */
public final class DeferredSource {
    public static final Object EMPTY = new Object();
    /**
     * Starting at EMPTY lets an identity check tell "not yet provided" apart from a provided null.
     */
    public Object delegate = EMPTY;
    public ProviderHandler handler;
}
