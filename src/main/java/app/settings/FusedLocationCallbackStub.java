/*
 * Receives IFusedLocationProviderCallback binder transactions and routes them by code. Code 1
 * reads a LocationResult and passes it to onLocationResult, code 2 calls onEvent, and any other
 * code returns false as unhandled.
 */
package app.settings;

import android.os.Parcel;

import com.google.android.gms.location.LocationResult;

/** Binder stub that dispatches IFusedLocationProviderCallback transactions. */
public abstract class FusedLocationCallbackStub extends BinderStub implements FusedLocationCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 4);
    }

    @Override
    public final boolean onTransact(Parcel in, int code) {
        switch (code) {
            case 1:
                // The result is read from the parcel with LocationResult.CREATOR.
                LocationResult locationResult = (LocationResult) in.readTypedObject(LocationResult.CREATOR);
                checkNoExtra(in);
                onLocationResult(locationResult);
                return true;

            case 2:
                onEvent();
                return true;

            default:
                return false;
        }
    }
}
