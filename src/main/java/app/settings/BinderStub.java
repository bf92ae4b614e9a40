package app.settings;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Play Services' binder stub base (internal to its libraries): checks the descriptor and hands each call to onTransact(data, code). */
public abstract class BinderStub extends Binder implements IInterface {
    // The int its subclass passes is not used.
    public BinderStub(String descriptor, int unused) {
        // Lets queryLocalInterface return this object for the descriptor within the same process.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean onTransact(Parcel in, int code);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // System transactions above the user range go to Binder's own handling without the
        // descriptor check.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller's interface token differs from this descriptor.
        data.enforceInterface(getInterfaceDescriptor());
        return onTransact(data, code);
    }

    public static void checkNoExtra(Parcel in) {
        // Bytes left after reading fail the call instead of being ignored.
        if (in.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + in.dataAvail());
        }
    }
}
