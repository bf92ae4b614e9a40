package app.settings;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * The bind scope handed, with the inflated view, to a dialog's content binder: the dialog's
 * context and the scope of its lifetime.
 */
public class ViewBindScope extends BindScope implements ContextOwner {
    /**
     * Final, so getContext returns the dialog's context for the scope's whole life.
     */
    public final Context context;

    public ViewBindScope(Context context, CoroutineScope coroutineContext) {
        super(coroutineContext);
        this.context = context;
    }

    @Override
    public Context getContext() {
        return this.context;
    }
}
