package app.settings;

/** A package of a user whose stored apps are to be synced. */
public final class ActivityRequest {
    public final String packageName;
    /**
     * The same package under another user serial is a separate request.
     */
    public final long userSerial;

    public ActivityRequest(String packageName, long userSerial) {
        this.packageName = packageName;
        this.userSerial = userSerial;
    }
}
