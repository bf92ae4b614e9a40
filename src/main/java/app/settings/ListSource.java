package app.settings;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Sequence whose first value comes from source and each later one from config applied to the
 * value before it; a null value ends it. Every iteration starts again from source.
 */
public final class ListSource implements Sequence {
    public final IterableSource source;
    public final Function1 config;

    public ListSource(IterableSource source, Function1 config) {
        this.source = source;
        this.config = config;
    }

    @Override
    public Iterator iterator() {
        return new LazyIterator(this);
    }
}
