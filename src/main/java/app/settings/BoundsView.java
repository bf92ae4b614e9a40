package app.settings;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view that can be moved and scaled onto bounds given relative to another view, as when a card
 * grows out of the item it was opened from.
 */
public class BoundsView extends FrameLayout {
    public BoundsView(Context context) {
        super(context);
    }

    public BoundsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves view so that it covers bounds, a rectangle in anchor's coordinates, by translation
     * and scale (which survive the next layout pass); animated when animate is set, endAction
     * running at the end either way. A view not laid out yet only moves. defaults is the call's
     * default-argument mask; a defaulted endAction arrives as null.
     */
    public static void animateTo(BoundsView view, View anchor, Rect bounds, Runnable endAction, boolean animate, int defaults) {
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        int[] parentLocation = new int[2];
        // A detached view has no parent, so the parent offset stays 0,0 and bounds are taken
        // against the window.
        View parent = (View) view.getParent();
        if (parent != null) {
            parent.getLocationInWindow(parentLocation);
        }
        // Example: anchor at x 100, parent at x 40 and bounds.left 10 give left 70 within the
        // parent.
        float left = anchorLocation[0] - parentLocation[0] + bounds.left;
        float top = anchorLocation[1] - parentLocation[1] + bounds.top;
        // A view with zero width or height keeps scale 1 to avoid dividing by zero. Bounds 200
        // wide on a 100-wide view scale it by 2.
        float scaleX = view.getWidth() > 0 ? bounds.width() / (float) view.getWidth() : 1f;
        float scaleY = view.getHeight() > 0 ? bounds.height() / (float) view.getHeight() : 1f;
        // The pivot sits at the top-left corner, so scaling keeps the left and top edges on the
        // target.
        view.setPivotX(0f);
        view.setPivotY(0f);
        // Stops any move in flight so the new target replaces it instead of competing for the same
        // properties.
        view.animate().cancel();
        if (animate) {
            // Translation is relative to the laid-out position, hence left minus getLeft.
            view.animate().translationX(left - view.getLeft()).translationY(top - view.getTop()).scaleX(scaleX).scaleY(scaleY).withEndAction(endAction);
        } else {
            view.setTranslationX(left - view.getLeft());
            view.setTranslationY(top - view.getTop());
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
            if (endAction != null) {
                endAction.run();
            }
        }
    }
}
