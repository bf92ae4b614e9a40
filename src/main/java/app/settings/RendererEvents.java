package app.settings;

/**
 * Told of a media renderer's events, on the handler they are posted to.
 */
public interface RendererEvents {
    /**
     * Runs on that handler's thread, so it should return quickly.
     */
    void onDisabled(UpdateEvent counters);
}
