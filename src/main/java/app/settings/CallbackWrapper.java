package app.settings;

/** What the DI graph builds with ServiceFactory kind 28; it wraps the cache's callback. */
public class CallbackWrapper {
    public final Callback callback;

    /**
     * The cache's callback is kept as given, and a null one is not checked.
     */
    public CallbackWrapper(Callback callback) {
        this.callback = callback;
    }
}
