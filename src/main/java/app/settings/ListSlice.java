package app.settings;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * The items of a sequence from index end (inclusive) up to index count (exclusive).
 */
public final class ListSlice implements Sequence {
    public final Sequence items;
    public final int end;
    public final int count;

    public ListSlice(Sequence items, int end, int count) {
        this.items = items;
        this.end = end;
        this.count = count;
        if (end < 0) throw new IllegalArgumentException("startIndex should be non-negative, but is " + end);
        if (count < 0) throw new IllegalArgumentException("endIndex should be non-negative, but is " + count);
        if (count < end) throw new IllegalArgumentException("endIndex should be not less than startIndex, but was " + count + " < " + end);
    }

    @Override
    public Iterator iterator() {
        return new LazyIterator(this);
    }
}
