package dralalio.launcher.util.exception;

/** An activity could not be started (no app handles its intent). */
public class ActivityLaunchFailedException extends Exception {
    public ActivityLaunchFailedException(Throwable cause) {
        // The failure the start threw is kept as the cause, with its message.
        super(cause);
    }
}
