package app.settings;

/**
 * A value of the kind its creator names.
 */
public final class ConstantValue {
    /**
     * Fixed at construction; only its creator gives it meaning.
     */
    public final int kind;

    public ConstantValue(int kind) {
        this.kind = kind;
    }
}
