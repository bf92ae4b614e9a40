package app.settings;

/** Holds the connection state PackageChangeReceiver resumes. */
public final class ServiceHolder {
    /**
     * Null until something assigns it, so readers must allow for null.
     */
    public ConnectionState state;
}
