package app.settings;

/** Passes current-location answers on to a request. */
public class LocationListenerAdapter {
    public final LastLocationRequest request;

    /**
     * Only keeps the request it answers.
     */
    public LocationListenerAdapter(LastLocationRequest request) {
        this.request = request;
    }
}
