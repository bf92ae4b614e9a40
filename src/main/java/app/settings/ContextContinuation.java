/*
 * A two-argument coroutine block that takes a Context and loads the resource identified by resId
 * through ResourceLoader.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import android.content.Context;

public final class ContextContinuation extends ContinuationBase implements BinaryFunction {
    /**
     * Set by create from its value argument; it holds the Context that invokeSuspend reads.
     */
    public Object context;
    public final int resId;

    public ContextContinuation(int resId, Continuation completionContinuation) {
        super(2, completionContinuation);
        this.resId = resId;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        ContextContinuation continuation = new ContextContinuation(this.resId, completion);
        // The Context passed to invoke reaches the new instance here. Without this line,
        // invokeSuspend would pass null to ResourceLoader.
        continuation.context = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Context context = (Context) arg1;
        return ((ContextContinuation) create((Continuation) arg2, context)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        return ResourceLoader.load((Context) this.context, this.resId);
    }
}
