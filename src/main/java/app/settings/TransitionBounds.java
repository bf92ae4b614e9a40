package app.settings;

import android.graphics.RectF;

/**
 * Where a shared-element reveal starts and ends, in the target's parent: start is the source
 * view's rect, end the target's; the target starts scaled by scale (from its top-left corner) and
 * clipped to clipStart (in its own, unscaled coordinates) so that it covers the source exactly.
 */
public final class TransitionBounds {
    public final RectF start;
    public final RectF end;
    public final RectF clipStart;
    public final float scale;

    /**
     * The rects are stored, not copied, so changing them later also changes these bounds.
     */
    public TransitionBounds(RectF start, RectF end, RectF clipStart, float scale) {
        this.start = start;
        this.end = end;
        this.clipStart = clipStart;
        this.scale = scale;
    }
}
