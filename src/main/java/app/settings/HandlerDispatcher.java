package app.settings;

/**
 * A value of the kind its creator names.
 */
public final class HandlerDispatcher {
    public final int kind;

    public HandlerDispatcher(int kind) {
        // Fixed at construction; what each kind means is up to the creator.
        this.kind = kind;
    }
}
