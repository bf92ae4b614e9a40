package app.settings;

import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * Runs a view's event in its owner's scope.
 */
public final class ViewTask extends SingleCallLambda {
    private final View view;
    private final ViewEvent event;
    private final OwnerScope owner;

    public ViewTask(View view, Continuation completion, ViewEvent event, OwnerScope owner) {
        super(completion);
        this.view = view;
        this.event = event;
        this.owner = owner;
    }

    @Override
    protected Object call() {
        // Passes itself as the continuation, so the event's result resumes this task.
        return event.run(view, owner, this);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // A fresh task with the same view, event and owner for each new completion.
        return new ViewTask(view, completion, event, owner);
    }
}
