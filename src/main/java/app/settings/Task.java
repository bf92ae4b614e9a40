package app.settings;

import kotlin.coroutines.Continuation;

/**
 * The suspend block ExceptionUtils.postTask launches in a dismiss button's scope: it runs the
 * button's task once.
 */
public final class Task extends SingleCallLambda {
    public final DismissButton owner;
    public final Object value;

    public Task(DismissButton owner, Object value, Continuation completion) {
        super(completion);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each start builds a new instance with the same owner and value, bound to the new
        // completion, so no frame state is shared.
        return new Task(this.owner, this.value, completion);
    }

    @Override
    protected Object call() {
        return owner.runTask(value, this);
    }

    /** Runs the button's task at once. */
    public void execute() {
        // Runs call() directly, outside any coroutine machinery; its return value, even a
        // suspension marker, is not looked at.
        call();
    }
}
