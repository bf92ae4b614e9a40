package app.settings;

/**
 * Hands out the launcher's data host (a ContextImpl).
 */
public final class ActivityProvider2 {
    public final Object host;

    public ActivityProvider2(Object host) {
        this.host = host;
    }
}
