package app.settings;

import android.view.View;

/**
 * Moves, scales or fades a child by its position relative to the current page.
 */
public abstract class ViewTransformer {
    /**
     * Abstract: every subclass decides the move, scale or fade.
     */
    public abstract void transformChild(View view, float position);
}
