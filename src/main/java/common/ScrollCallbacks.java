package common;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolling of a home layout manager, handed to whoever owns the list.
 */
public interface ScrollCallbacks {
    /**
     * Returns the distance actually scrolled, which is less than delta at an end.
     */
    int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state, SpanUpdater layoutManager);

    void scrollToPosition(int position);
}
