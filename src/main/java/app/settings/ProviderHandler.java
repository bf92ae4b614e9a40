package app.settings;

/** Receives a deferred provider once it is there. */
public interface ProviderHandler {
    /**
     * The provider handed over once it exists. It is not there before this call.
     */
    void deliver(TaskProvider provider);
}
