package app.settings;

/**
 * Immutable wrapper around a single Handler2.
 */
public final class CallbackHolder {
    public final Handler2 callback;

    public CallbackHolder(Handler2 callback) {
        this.callback = callback;
    }
}
