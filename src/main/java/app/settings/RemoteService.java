package app.settings;

import android.os.RemoteException;

/** The Play Services service broker BaseClient asks for its service (the library's takes a request only it can build). */
public interface RemoteService {
    /**
     * Throws RemoteException when the binder call to the service fails.
     */
    void getService(ServiceCallbacks callbacks, ServiceRequest request) throws RemoteException;
}
