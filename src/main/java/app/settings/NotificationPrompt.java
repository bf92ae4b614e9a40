package app.settings;

/**
 * A prompt asking to turn the app's notifications on; promptType is the string resource of its
 * title, naming the feature that needs them.
 */
public final class NotificationPrompt {
    /**
     * Read as a string resource id, so it must be a valid R.string value.
     */
    public final int promptType;

    public NotificationPrompt(int promptType) {
        this.promptType = promptType;
    }
}
