package app.settings;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * A screen container that also gives its context, for actions that open screens from it.
 */
public class ActionHost extends ContainerRef {
    public final Context context;

    /**
     * The scope goes to ContainerRef; only the context is kept here.
     */
    public ActionHost(CoroutineScope scope, Context context) {
        super(scope);
        this.context = context;
    }
}
