package app.settings;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Sequence whose first value comes from source and each later one from nextFunction applied to the
 * value before it; a null value ends it. Every iteration starts again from source.
 */
public final class ListSource implements Sequence {
    public final IterableSource source;
    public final Function1 nextFunction;

    /**
     * The constructor only stores both; nothing is computed here.
     */
    public ListSource(IterableSource source, Function1 nextFunction) {
        this.source = source;
        this.nextFunction = nextFunction;
    }

    @Override
    public Iterator iterator() {
        return new LazyIterator(this);
    }
}
