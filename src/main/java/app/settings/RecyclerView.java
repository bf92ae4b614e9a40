package app.settings;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

/** androidx's RecyclerView with the internals BaseItemAnimator reaches: child helper, recycler, layout suppression. */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public static boolean debugLogging;
    public ChildBucket childHelper;
    public RecyclerCallbacks recycler;
    private int suppressions;
    private boolean layoutDeferred;

    public RecyclerView(Context context) {
        super(context);
    }

    public static app.settings.ViewHolder holderForView(View view) {
        // Null when the view has no tag under this id; a tag of another type throws
        // ClassCastException.
        return (app.settings.ViewHolder) view.getTag(R.id.view_holder);
    }

    public void releaseHolder(app.settings.ViewHolder holder) {
        getRecycledViewPool().putRecycledView(holder);
    }

    public void beginLayoutSuppression() {
        // Suppressions nest: each begin needs exactly one end before layout requests pass through
        // again.
        suppressions++;
    }

    /** Ends one suppression; after the last, a layout asked for meanwhile runs only if layout is true. */
    public void endLayoutSuppression(boolean layout) {
        // Only the end that brings the count back to 0 acts, and a deferred request is cleared
        // even when layout is false, so it is dropped rather than run.
        if (--suppressions == 0 && layoutDeferred) {
            layoutDeferred = false;
            if (layout) {
                // The count is already 0 here, so this request reaches the superclass.
                requestLayout();
            }
        }
    }

    @Override
    public void requestLayout() {
        // While suppressed, a request is only remembered, however many arrive.
        if (suppressions > 0) {
            layoutDeferred = true;
        } else {
            super.requestLayout();
        }
    }

    @Override
    public void removeDetachedView(View child, boolean animate) {
        super.removeDetachedView(child, animate);
    }
}
