/*
 * Keeps the resume state for one suspend call of the owner function. When resumed, it saves the
 * result, sets the sign bit of label and calls the owner again with itself as the continuation.
 */
package app.settings;

import kotlin.coroutines.Continuation;

public final class SuspendCallImpl extends ContinuationBase {
    public int label;
    public Object result;
    public SuspendFunction scratch;
    public final SuspendFunction owner;

    public SuspendCallImpl(SuspendFunction suspendFunction, Continuation continuation) {
        super(continuation);
        this.owner = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering the owner
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
