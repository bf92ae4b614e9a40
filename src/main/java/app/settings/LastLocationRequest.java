package app.settings;

import android.location.Location;

/** A location request: where the result goes and the bound location client that asks again. */
public class LastLocationRequest {
    /**
     * Both fields can be reassigned and stay null until set.
     */
    public Sink resultCallback;
    public BoundClientMarker client;

    public interface Sink {
        void deliver(Location location);
    }
}
