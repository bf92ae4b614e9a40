package common;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A layout manager whose scrolling goes through ScrollCallbacks; defaultScrollBy is its own
 * scroll, for the callbacks to fall back on.
 */
public interface SpanUpdater {
    /**
     * Takes the same arguments as a layout manager's scrollVerticallyBy or scrollHorizontallyBy.
     */
    int defaultScrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state);
}
