package app.settings;

/**
 * Shows a badge result.
 */
public interface BadgeCallback {
    /**
     * Called with each result a BadgeRegistration's query produces, on its thread.
     */
    void onBadge(BadgeResult result);
}
