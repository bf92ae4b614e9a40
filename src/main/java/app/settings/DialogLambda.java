package app.settings;

import kotlin.jvm.functions.Function0;

/**
 * No-argument actions of dialogs; kind picks the body. Kind 3 runs the update action (target)
 * that a dialog's confirmation leads to.
 */
public final class DialogLambda extends LambdaBase implements Function0<Object> {
    public final Object target;
    public final int kind;
    public final Object extra;

    public DialogLambda(Object target, int kind, Object extra) {
        // Arity 0, matching Function0.
        super(0);
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public Object invoke() {
        // Every kind runs target, which must be a Function0; kind and extra are not read here.
        return ((Function0) this.target).invoke();
    }
}
