package app.settings;

/**
 * A value of the kind its creator names.
 */
public final class Selector {
    /**
     * Nothing here checks the kind; what it means is for the creator to say.
     */
    public final int kind;

    public Selector(int kind) {
        this.kind = kind;
    }
}
