package dralalio.launcher.scrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The track of the home list's scrollbar.
 */
public final class ScrollbarView extends View {
    /**
     * It draws nothing of its own; only View's attributes, such as its background, apply.
     */
    public ScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
