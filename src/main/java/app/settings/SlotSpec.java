package app.settings;

/**
 * One home slot of the layout: the folder it holds, its type id and flags; its index is the
 * folder's id.
 */
public final class SlotSpec {
    public final int index;
    public final String id;
    public final int flags;
    public final BoostFolder folder;
    public final LoaderParams params;

    public SlotSpec(BoostFolder folder, String id, int flags, LoaderParams params) {
        // The cast keeps only the low 32 bits, so an id past the int range turns into another
        // index.
        this.index = (int) folder.id;
        this.id = id;
        this.flags = flags;
        this.folder = folder;
        this.params = params;
    }
}
