/*
 * A safe-parcelable title and string list. writeToParcel writes names as field 1 and the title as
 * field 2 inside an object header, and CREATOR rebuilds instances from a parcel.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class StringListParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<StringListParcel> CREATOR = new ParcelCreator(18);
    public final String title;
    public final List names;

    public StringListParcel(String title, ArrayList names) {
        this.names = names;
        this.title = title;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position returned here must be passed to finishObjectHeader so the total size
        // can be written back.
        int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        List list = this.names;
        // A null list is left out completely, so field 1 is absent from the parcel.
        if (list != null) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeStringList(parcel, 1, list, false);
        }
        // The false flag means a null title is skipped rather than written as null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 2, this.title, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
