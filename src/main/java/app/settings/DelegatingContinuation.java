/*
 * Continuation for a SuspendDelegate that keeps a label, the last result, a scope and a fraction,
 * and on resume hands itself to delegate.doResume.
 */
package app.settings;

import kotlin.coroutines.Continuation;

public final class DelegatingContinuation extends ContinuationBase {

    public int coroutineLabel;

    public Object result;

    public SuspendDelegate scope;

    public float fraction;

    public final SuspendDelegate delegate;

    public DelegatingContinuation(SuspendDelegate delegate, Continuation<Object> continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's sign bit before control returns to doResume.
        coroutineLabel |= Integer.MIN_VALUE;
        return delegate.doResume(this);
    }

}
