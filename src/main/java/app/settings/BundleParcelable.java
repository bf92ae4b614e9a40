/*
 * Wraps a Bundle as a safe parcelable that writes it as field 1 inside an object header. CREATOR
 * is a ParcelCreator built with the argument 5.
 */
package app.settings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
  public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreator(5);
  public final Bundle extras;

  public BundleParcelable(Bundle bundle) {
    this.extras = bundle;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // beginObjectHeader returns the header position that finishObjectHeader needs in order to fill
    // in the total length, so the two calls must bracket every field write.
    int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    // With false, a null bundle is left out rather than written as an empty field.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBundle(parcel, 1, this.extras, false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
