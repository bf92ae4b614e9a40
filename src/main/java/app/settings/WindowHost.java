/*
 * Takes a window callback and a title to show for the window.
 */
package app.settings;

import android.view.Window;

public interface WindowHost {
    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);
}
