package app.settings;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only view of the underlying list.
 * This view changes in step with the underlying list.
 */
public final class ReadOnlyList extends AbstractList implements RandomAccess, ChainedList {
    public final ChainedList delegate;

    public ReadOnlyList(ChainedList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ChainedList snapshot() {
        // Returns this view itself, not a copy, so later changes to the delegate remain visible.
        return this;
    }

    @Override
    public final List items() {
        return this.delegate.items();
    }

    @Override
    public final Object elementAt(int index) {
        return this.delegate.elementAt(index);
    }

    @Override
    public final Object get(int index) {
        // Requires the delegate to be an IndexedList. Otherwise the cast throws
        // ClassCastException.
        return ((IndexedList) this.delegate).get(index);
    }

    @Override
    public final Iterator iterator() {
        // The iterators wrap this view, so they read through the delegate as well.
        return new ReadOnlyIterator(this);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
