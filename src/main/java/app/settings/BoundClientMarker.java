package app.settings;

import android.os.RemoteException;

/** A bound location client. */
public interface BoundClientMarker {
    /**
     * The unused flag is passed through as given. A binder failure surfaces as RemoteException.
     */
    void getCurrentLocation(LocationListenerAdapter listener, boolean unused, ResultCallback callback) throws RemoteException;
}
