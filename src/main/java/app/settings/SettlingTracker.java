package app.settings;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Keeps a side sheet settling toward targetState, one animation frame at a time (TaskRunnable
 * kind 0). The behavior's own drag helper is not public, so the tracker holds the one it settles
 * with.
 */
public final class SettlingTracker {
    public final SideSheetBehavior<?> behavior;
    public final View sheet;
    public final ViewDragHelper dragHelper;
    public int targetState;
    public boolean runnablePosted;

    public SettlingTracker(SideSheetBehavior<?> behavior, View sheet, ViewDragHelper dragHelper) {
        this.behavior = behavior;
        this.sheet = sheet;
        this.dragHelper = dragHelper;
    }

    /**
     * Only one frame callback is queued at a time. A later call only moves targetState, which the
     * queued TaskRunnable reads when it runs.
     */
    public void continueSettlingToState(int state) {
        this.targetState = state;
        if (!this.runnablePosted) {
            this.sheet.postOnAnimation(new TaskRunnable(0, this));
            // While this stays true, further calls post nothing. It has to be cleared before a new
            // settle can be queued.
            this.runnablePosted = true;
        }
    }
}
