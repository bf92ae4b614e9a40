package app.settings;

import java.util.AbstractList;
import java.util.Collections;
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
        // Reads through the delegate, so later changes to it show here.
        return this.delegate.get(index);
    }

    @Override
    public final Iterator iterator() {
        // The iterators wrap this view, so they read through the delegate as well.
        return Collections.unmodifiableList(this.delegate).iterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return Collections.unmodifiableList(this.delegate).listIterator(index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
