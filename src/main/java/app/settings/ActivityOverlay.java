package app.settings;

import android.app.Activity;
import android.view.View;

/**
 * A view laid over an activity, hidden by TaskRunnable kind 2 unless the activity is gone.
 */
public final class ActivityOverlay {
    /**
     * Held strongly, so the overlay keeps the activity alive as long as it is itself kept.
     */
    public final Activity activity;
    public final View overlayView;

    public ActivityOverlay(Activity activity, View overlayView) {
        this.activity = activity;
        this.overlayView = overlayView;
    }
}
