package app.settings;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * The system services a screen with text input uses.
 */
public class InputWidgetState {
    public final Context context;

    public InputWidgetState(Context context) {
        this.context = context;
    }

    public InputMethodManager getInputMethodManager() {
        // Looked up on each call; null when the context offers no such service.
        return this.context.getSystemService(InputMethodManager.class);
    }
}
