package app.settings;

import android.graphics.Rect;

/**
 * Limits a measured width in pixels.
 */
public final class SizeMath {

    private SizeMath() {
    }

    /**
     * The width, at most limit and at least 0.
     */
    public static int clamp(int limit, IntHolder width) {
        // A negative width gives 0, and so does a negative limit, since max is taken last: limit
        // 100, width 140 gives 100.
        return Math.max(0, Math.min(limit, width.value));
    }

    /**
     * The width, at most the width of the bounds.
     */
    public static int clamp(Rect bounds, IntHolder width) {
        return clamp(bounds.width(), width);
    }
}
