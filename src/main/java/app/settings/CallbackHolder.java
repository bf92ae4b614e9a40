package app.settings;

/**
 * Immutable wrapper around a single ControllerDependencies.
 */
public final class CallbackHolder {
    public final ControllerDependencies callback;

    public CallbackHolder(ControllerDependencies callback) {
        this.callback = callback;
    }
}
