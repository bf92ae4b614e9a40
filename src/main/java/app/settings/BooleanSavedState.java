/*
 * Saves one on/off flag on top of a view's parent saved state. The flag travels in the Parcel as
 * an int after the parent's data: 1 reads back as true, any other value as false.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<BooleanSavedState> CREATOR = new CreatorFactory(5);
    public boolean enabled;

    public BooleanSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        if (loader == null) {
            BooleanSavedState.class.getClassLoader();
        }
        // Must come after the super constructor reads the parent state, matching the write order
        // in writeToParcel.
        this.enabled = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.enabled ? 1 : 0);
    }

    public BooleanSavedState(Parcelable superState) {
        super(superState);
    }
}
