package app.settings;

/**
 * A value of the kind its creator names.
 */
public final class TypeSpec {
    public final int kind;

    /**
     * The kind is stored as given; its meaning is set by the code that creates it.
     */
    public TypeSpec(int kind) {
        this.kind = kind;
    }
}
