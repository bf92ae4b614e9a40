package common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a home list; dragged past either end, the list follows the finger at a third of its
 * travel and springs back when it is let go.
 */
public final class RubberBandScroller extends RecyclerView.OnScrollListener implements ScrollCallbacks {
    public final RecyclerView list;

    public RubberBandScroller(RecyclerView list) {
        this.list = list;
        // Registers itself so that scroll state changes can spring the list back.
        list.addOnScrollListener(this);
    }

    @Override
    public int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state, SpanUpdater layoutManager) {
        int consumed = layoutManager.defaultScrollBy(delta, recycler, state);
        // Only the unconsumed part moves the list, and only while dragging. A delta of -30 with
        // none consumed moves the list down by 10.
        if (consumed != delta && list.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
            list.setTranslationY(list.getTranslationY() - (delta - consumed) / 3f);
        }
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING && list.getTranslationY() != 0f) {
            // Any end of the drag, including a fling, springs the list back to zero.
            list.animate().translationY(0f);
        }
    }
}
