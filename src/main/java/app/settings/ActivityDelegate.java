package app.settings;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * An activity's action-mode state: the window and its content root, the bar or popup the mode is
 * shown in, the fade running on the bar, and the mode itself.
 */
public class ActivityDelegate {
    public Window window;
    public ViewGroup subDecor;
    public ActionMode actionMode;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnimation;
    /** Run when an action mode has finished. */
    public Runnable finishListener;

    /**
     * Runs the listener on every finish and keeps it set; with none set it returns quietly.
     */
    public void onActionModeFinished() {
        if (finishListener != null) {
            finishListener.run();
        }
    }
}
