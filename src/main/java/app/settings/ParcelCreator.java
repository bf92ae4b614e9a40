package app.settings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/** Reads the Play Services parcelables back: kind 5 BundleParcelable, 18 StringListParcel. */
public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        // The returned position is where this object ends; fields are read until it is reached.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        ArrayList list = null;
        String title = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            // Field 1 holds the bundle for kind 5 and the string list for every other kind.
            if (field == 1 && kind == 5) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else if (field == 1) {
                list = SafeParcelReader.createStringList(parcel, header);
            } else if (field == 2 && kind != 5) {
                // Field 2, the title, exists only for the list kind.
                title = SafeParcelReader.createString(parcel, header);
            } else {
                // Unknown fields are skipped, so a writer with extra fields can still be read.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // The read fails when the fields did not end exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any kind but 5 gives a StringListParcel. A field that was never read stays null.
        return (T) (kind == 5 ? new BundleParcelable(bundle) : new StringListParcel(title, list));
    }

    @Override
    public T[] newArray(int size) {
        return (T[]) (kind == 5 ? new BundleParcelable[size] : new StringListParcel[size]);
    }
}
