package app.settings;

/** Gets the last known location for a request. */
public interface LastLocationListener {
    /**
     * Returns nothing; the request carries the sink that the location goes to.
     */
    void onLastLocation(LastLocationRequest request);
}
