package app.settings;

/**
 * Two-argument lambda that checks its argument types and returns the captured value.
 */
public final class SwitchFunction extends LambdaBase implements Combiner {
    public final int kind;
    public final Object value;

    public SwitchFunction(int kind, Object value) {
        // Declares arity 2, matching the two arguments combine receives.
        super(2);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Both branches cast their arguments and return the same captured value; a wrong argument
        // type throws ClassCastException before returning.
        switch (kind) {
            case 0:
                Scope $this$withValue = (Scope)arg1;
                CreateParams $completion = (CreateParams)arg2;
                return value;
            default:
                Scope $this$withValue2 = (Scope)arg1;
                CreateParams $completion2 = (CreateParams)arg2;
                return value;
        }
    }
}
