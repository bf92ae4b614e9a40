package app.settings;

/** What an item animator is attached to: its RecyclerView. */
public class AnimationHost {
    /**
     * No constructor sets it, so it stays null until assigned.
     */
    public RecyclerView recyclerView;
}
