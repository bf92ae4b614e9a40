package app.settings;

/**
 * Told when the screenshot overlay has saved a picture of the home screen.
 */
public interface ScreenshotListener {
    /**
     * Called after the picture is saved, not when the capture starts.
     */
    void onScreenshotSaved();
}
