/*
 * Carries a suspended call's result back to its owner: each resume stores the value in result,
 * sets the sign bit of state without touching its lower bits, and hands itself to
 * owner.resumeWith.
 */
package app.settings;

import kotlin.coroutines.Continuation;

public final class ContinuationTask extends ContinuationBase {
    public final ContinuationOwner owner;
    public Object result;
    public int state;

    public ContinuationTask(ContinuationOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= Integer.MIN_VALUE;
        return owner.resumeWith(this);
    }
}
