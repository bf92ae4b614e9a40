package app.settings;

import androidx.lifecycle.LiveData;

/**
 * The view binding of a settings screen.
 */
public class BindingHolder {
    /**
     * The data the screen's views are bound to.
     */
    public LiveData<?> binding;
}
