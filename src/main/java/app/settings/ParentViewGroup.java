package app.settings;

/** The value MultiTypeHolder kind 4 keeps: a set of one enum's constants. */
public final class ParentViewGroup {
    /**
     * The enum class whose constants the set holds.
     */
    public final Class type;

    public ParentViewGroup(Class type) {
        this.type = type;
    }

    /** As a RecyclerView child helper's parent: the RecyclerView whose children it removes. */
    public RecyclerView recyclerView;

    /**
     * recyclerView has to be set first, or this throws a NullPointerException.
     */
    public void removeChildAt(int index) {
        recyclerView.removeViewAt(index);
    }
}
