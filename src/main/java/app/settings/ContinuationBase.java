package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's suspend-function frame and suspend lambda under the code's own name; the code's create
 * takes the completion first.
 */
public abstract class ContinuationBase extends SuspendLambda {
    public ContinuationBase(Continuation completion) {
        super(0, completion);
    }

    public ContinuationBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Continuation create(Continuation completion, Object value) {
        return super.create(value, completion);
    }

    /**
     * Kotlin calls create in this order; it is passed on to the completion-first form, which is
     * the one subclasses such as CountryFetchBlock override.
     */
    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
