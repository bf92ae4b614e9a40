package app;

/** An item of the lists Holder.sameItems compares, by key. */
public class ListEntry {
    /**
     * Compared by value, so two entries with the same key match.
     */
    public long key;
}
