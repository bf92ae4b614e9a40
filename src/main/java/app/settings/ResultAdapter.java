package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument functions over other callbacks; kind picks the body. Kind 2 runs the runnable
 * target.
 */
public final class ResultAdapter extends LambdaBase implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ResultAdapter(int kind, Object target) {
        // Arity 0, matching Function0.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        ((Runnable) this.target).run();
        return Unit.INSTANCE;
    }
}
