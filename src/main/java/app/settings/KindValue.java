package app.settings;

/** The descriptor of a JSON element kind, built on first use. */
public final class KindValue extends LazyDescriptor {
    public KindValue(IterableSource kind) {
        // Calling the kind's invoke builds the descriptor the first time it is needed.
        super(kind);
    }
}
