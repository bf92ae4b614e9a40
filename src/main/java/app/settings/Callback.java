package app.settings;

/** The cache's callback (ServiceFactory kind 28): the DI scope it resolves from later, and its mode. */
public class Callback {
    /**
     * Kept so resolution happens later, not at construction.
     */
    public final Scope scope;
    public final int mode;

    public Callback(Scope scope, int mode) {
        this.scope = scope;
        this.mode = mode;
    }
}
