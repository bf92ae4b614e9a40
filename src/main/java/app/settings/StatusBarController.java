package app.settings;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Shows (peeks) or hides the system status bar of the home screen's window.
 */
public final class StatusBarController {
    /**
     * Starts hidden. The state is recorded even while no window is set.
     */
    public StatusBarAction state = StatusBarAction.HIDE_STATUS_BAR;
    /**
     * The home screen's window, set while it is shown; null leaves only the state recorded.
     */
    public Window window;

    public void setState(StatusBarAction action) {
        // Stored before the window check, so the last action is known even when there is nothing
        // to apply it to.
        this.state = action;
        Window window = this.window;
        if (window == null)
            return;
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        // Anything other than PEEK hides the bar, a null action included.
        if (action == StatusBarAction.PEEK_STATUS_BAR) {
            controller.show(WindowInsetsCompat.Type.statusBars());
        } else {
            controller.hide(WindowInsetsCompat.Type.statusBars());
        }
    }
}
