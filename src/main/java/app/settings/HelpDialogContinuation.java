/*
 * Holds the saved locals and resume label for a suspended TaskRunner.runTask call, so the
 * coroutine machinery can re-enter that call with the stored result.
 */
package app.settings;

import kotlin.coroutines.Continuation;

public final class HelpDialogContinuation extends ContinuationBase {
    public Object savedObject;
    public SharedState state;
    public CachedValue cache;
    public Object savedItem;
    public CachedValue otherCache;
    public int label;
    public TaskRunner savedRunner;
    public Object result;
    public CachedValue nextCache;
    public CachedValue lastCache;
    /**
     * Fixed at construction; invokeSuspend always resumes into this runner, with nulls for the
     * other four arguments.
     */
    public final TaskRunner runner;

    public HelpDialogContinuation(TaskRunner taskRunner, Continuation continuation) {
        super(continuation);
        this.runner = taskRunner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Store the resumed value, flag the call as resumed and re-enter the suspended function.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TaskRunner.runTask(this.runner, null, null, null, null, this);
    }
}
