package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * State observer of a dialog, its body chosen by kind; receiver and argument hold what that kind
 * captured. Kind 3 keeps the latest state in the captured reference, where the dialog's caller
 * reads it.
 */
public final class StateAction extends LambdaBase implements Function1<Object, Object> {
    public final Object receiver;
    public final Object argument;
    public final int kind;

    public StateAction(Object receiver, Object argument, int kind) {
        // Arity 1: each state arrives as the single argument.
        super(1);
        this.receiver = receiver;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        // Only kind 3 has a body; any other kind throws on the first state it gets.
        switch (kind) {
            case 3:
                ((Ref.ObjectRef) receiver).element = state;
                // The receiver must be a Ref.ObjectRef, and each state overwrites the last, so the
                // caller sees only the latest one.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no state action of kind " + kind);
        }
    }
}
