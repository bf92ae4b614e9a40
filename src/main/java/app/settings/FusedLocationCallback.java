package app.settings;

import com.google.android.gms.location.LocationResult;

/** The fused location provider's callback (Play Services location's binder interface is internal). */
public interface FusedLocationCallback {
    /**
     * Receives each batch of locations the provider delivers; onEvent carries no data.
     */
    void onLocationResult(LocationResult result);

    void onEvent();
}
