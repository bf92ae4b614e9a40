package app.settings;

/**
 * The size of the video being played, in pixels.
 */
public final class UpdateInfo {
    public final int width;
    public final int height;

    /**
     * Stored as given, in pixels; zero or negative sizes are not rejected.
     */
    public UpdateInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
