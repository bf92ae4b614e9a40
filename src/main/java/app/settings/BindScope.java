package app.settings;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scope a dialog's content view is bound in: work started for the view runs in
 * coroutineContext, which ends when the dialog goes.
 */
public class BindScope {
    /**
     * Cancelling this scope ends all work started for the view.
     */
    public final CoroutineScope coroutineContext;

    public BindScope(CoroutineScope coroutineContext) {
        this.coroutineContext = coroutineContext;
    }
}
