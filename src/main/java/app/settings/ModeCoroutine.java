package app.settings;

import kotlin.coroutines.Continuation;

/**
 * Adds an item to the allowed items of a mode in the background.
 */
public final class ModeCoroutine extends SingleCallLambda {
    public final AllowMode allowMode;
    public final LauncherItem item;

    public ModeCoroutine(AllowMode allowMode, LauncherItem item, Continuation completion) {
        super(completion);
        this.allowMode = allowMode;
        this.item = item;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each start gets a new instance with the same mode and item and the new completion.
        return new ModeCoroutine(allowMode, item, completion);
    }

    @Override
    protected Object call() {
        // Passes itself as the continuation, so allowItem may suspend and resume this call later.
        return PreviewJobsKt.allowItem(allowMode, item, this);
    }
}
