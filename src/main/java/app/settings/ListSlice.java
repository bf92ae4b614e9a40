package app.settings;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * The items of a sequence from index startIndex (inclusive) up to index endIndex (exclusive).
 */
public final class ListSlice implements Sequence {
    public final Sequence items;
    public final int startIndex;
    public final int endIndex;

    public ListSlice(Sequence items, int startIndex, int endIndex) {
        this.items = items;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // A bad range fails here in the constructor, not later during iteration. Equal indices
        // give an empty slice. For example, 2 to 5 yields the items at 2, 3 and 4.
        if (startIndex < 0) throw new IllegalArgumentException("startIndex should be non-negative, but is " + startIndex);
        if (endIndex < 0) throw new IllegalArgumentException("endIndex should be non-negative, but is " + endIndex);
        if (endIndex < startIndex) throw new IllegalArgumentException("endIndex should be not less than startIndex, but was " + endIndex + " < " + startIndex);
    }

    @Override
    public Iterator iterator() {
        return new LazyIterator(this);
    }
}
