/*
 * Adapts a captured value to the Combiner interface as a two-argument function. The kind field
 * picks a branch, but both branches return the same value.
 */
package app.settings;

/**
 * Two-argument lambda that checks its argument types and returns the captured value.
 */
public final class SwitchFunction extends LambdaBase implements Combiner {
    public final int kind;
    public final Object value;

    public SwitchFunction(int kind, Object value) {
        super(2);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                // The casts throw ClassCastException when first is not a Scope or second is not a
                // CreateParams; null arguments pass both casts.
                Scope container = (Scope)first;
                CreateParams params = (CreateParams)second;
                return value;
            default:
                Scope container2 = (Scope)first;
                CreateParams params2 = (CreateParams)second;
                return value;
        }
    }
}
