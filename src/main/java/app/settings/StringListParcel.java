package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class StringListParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringListParcel> CREATOR = new ParcelCreator2(18);
    public final String title;
    public final List names;

    public StringListParcel(String str, ArrayList arrayList) {
        this.names = arrayList;
        this.title = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The outer header wraps every field and is closed last, after the title.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        List list = this.names;
        // A null list writes no field 1 at all, rather than an empty list.
        if (list != null) {
            int listHeader = ParcelWriter.beginHeader(parcel, 1);
            parcel.writeStringList(list);
            ParcelWriter.finishHeader(parcel, listHeader);
        }
        // The title is always written as field 2, whether or not the list was.
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.finishHeader(parcel, header);
    }
}
