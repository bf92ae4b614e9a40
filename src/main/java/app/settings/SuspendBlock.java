package app.settings;

import kotlin.coroutines.Continuation;

/**
 * A suspend lambda whose body is runAction, the code's name for invokeSuspend.
 */
public abstract class SuspendBlock extends ContinuationBase {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Each resume goes through runAction with the result the coroutine was resumed with.
        return runAction(result);
    }

    public abstract Object runAction(Object result);
}
