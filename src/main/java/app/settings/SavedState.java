/*
 * Saved view state that carries one extra Parcelable after the superclass state. writeToParcel
 * writes it last, and the parcel constructor reads it back in the same order.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new CreatorFactory(6);
    public Parcelable savedParcelable;

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(this.savedParcelable, 0);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // When no class loader is passed, the nested Parcelable is read with
        // RecyclerView.LayoutManager's class loader.
        this.savedParcelable = parcel.readParcelable(classLoader == null ? androidx.recyclerview.widget.RecyclerView.LayoutManager.class.getClassLoader() : classLoader);
    }
}
