package app.settings;

import android.os.IBinder;
import android.os.Parcel;

/** A remote service's proxy: its binder and interface name. */
public class ClientProxy {
    public IBinder binder;
    public String descriptor;

    public Parcel obtainParcel() {
        // The caller recycles the parcel. The interface token is always its first write.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
