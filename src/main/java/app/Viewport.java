package app;

import android.graphics.Rect;
import android.view.View;

/** A card's view with its shadow insets and content padding (Holder kind 3 sets the shadow padding). */
public class Viewport {
    public final Rect insetBounds = new Rect();
    public final Rect basePadding = new Rect();
    public View view;

    /**
     * Needs view set; only the view's padding changes, while insetBounds and basePadding stay as
     * they are.
     */
    public static void applyPadding(Viewport viewport, int left, int top, int right, int bottom) {
        viewport.view.setPadding(left, top, right, bottom);
    }
}
