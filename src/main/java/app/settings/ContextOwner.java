package app.settings;

import android.content.Context;

/**
 * Something that holds a context, such as a dialog's bind scope.
 */
public interface ContextOwner {
    /**
     * The holder's context, such as a dialog's bind scope.
     */
    Context getContext();
}
