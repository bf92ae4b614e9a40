package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of the saved states: kind 5 BooleanSavedState, 6 SavedState. */
public final class CreatorFactory<T> implements Parcelable.ClassLoaderCreator<T> {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel source, ClassLoader loader) {
        // Kind 5 builds BooleanSavedState; any other kind, not only 6, builds SavedState.
        return (T) (kind == 5 ? new BooleanSavedState(source, loader) : new SavedState(source, loader));
    }

    @Override
    public T createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public T[] newArray(int size) {
        // Arrays follow the same kind test, so array and elements agree.
        return (T[]) (kind == 5 ? new BooleanSavedState[size] : new SavedState[size]);
    }
}
