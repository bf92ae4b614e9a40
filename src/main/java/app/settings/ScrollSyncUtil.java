package app.settings;

import android.view.View;

/** The alert dialog's scroll indicators: each shows while the content can scroll its way. */
public abstract class ScrollSyncUtil {
    public static void sync(View content, View top, View bottom) {
        // -1 tests upward scrolling, 1 downward; INVISIBLE keeps each indicator's space, so the
        // layout does not shift.
        if (top != null) top.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        if (bottom != null) bottom.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
    }
}
