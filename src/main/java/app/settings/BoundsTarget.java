package app.settings;

import android.view.View;

/**
 * Where a BoundsView moves to: bounds given relative to this anchor view.
 */
public final class BoundsTarget {
    /**
     * Bounds are read against this view's position in the window.
     */
    public final View anchor;

    public BoundsTarget(View anchor) {
        this.anchor = anchor;
    }
}
