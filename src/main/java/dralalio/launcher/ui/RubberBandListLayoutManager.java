package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.ScrollCallbacks;
import common.SpanUpdater;

/**
 * Vertical list whose scrolling goes through ScrollCallbacks, which may stretch it past its ends.
 */
public class RubberBandListLayoutManager extends LinearLayoutManager implements SpanUpdater {
    public final ScrollCallbacks scrollCallbacks;
    /**
     * Extra layout space in pixels, laid out beyond each end of the list.
     */
    public final int extraSpace;

    public RubberBandListLayoutManager(Context context, ScrollCallbacks scrollCallbacks, int extraSpace) {
        super(context);
        this.scrollCallbacks = scrollCallbacks;
        this.extraSpace = extraSpace;
    }

    @Override
    public int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every scroll goes through scrollCallbacks, and what it returns is taken as the distance
        // scrolled.
        return scrollCallbacks.scrollBy(delta, recycler, state, this);
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps to a position also go through scrollCallbacks, not the default.
        scrollCallbacks.scrollToPosition(position);
    }

    @Override
    public int defaultScrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The plain LinearLayoutManager scroll, for scrollCallbacks to call. Calling
        // scrollVerticallyBy here would come back to scrollCallbacks and recurse.
        return super.scrollVerticallyBy(delta, recycler, state);
    }
}
