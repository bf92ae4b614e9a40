package app.settings;

import android.graphics.Rect;

/**
 * The screen area items are laid out in, in pixels.
 */
public class Screen {
    public final Rect bounds;

    /**
     * The rect is kept as passed, so later changes to it show through.
     */
    public Screen(Rect bounds) {
        this.bounds = bounds;
    }
}
