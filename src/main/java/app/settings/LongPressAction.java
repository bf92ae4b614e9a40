package app.settings;

import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

/**
 * Long presses on the home screen's overlays; kind picks the overlay: 0 closes the screenshot
 * overlay, cancelling a capture still running; 1, a long press on the home screen, opens it.
 */
public final class LongPressAction implements View.OnLongClickListener {
    public final HomeActivity activity;
    public final Ref.ObjectRef jobRef;
    public final Ref.ObjectRef viewRef;
    public final int kind;

    public LongPressAction(HomeActivity activity, Ref.ObjectRef jobRef, Ref.ObjectRef viewRef, int kind) {
        this.activity = activity;
        this.jobRef = jobRef;
        this.viewRef = viewRef;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (kind == 1) {
            // The new PurchaseItem is not kept; only its construction matters here.
            new PurchaseItem(activity, null);
            return true;
        }
        // There may be no capture job. Cancelling a job that has already finished does nothing.
        Job job = (Job) jobRef.element;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // Every kind other than 1 takes this path.
        activity.container.removeView((View) viewRef.element);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
