/*
 * Lays out the home list as a two-column grid; HomeActivity picks it over HomeListLayoutManager
 * when the smallest screen width is at least 600 dp. Unlike the icon pack grid, its span count
 * never changes after construction, so item widths come only from TabletSpanLookup.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.ScrollCallbacks;
import common.SpanConfig;
import common.SpanUpdater;
import common.TabletCompanion;
import common.TabletSpanLookup;

public final class HomeTabletGridLayoutManager extends GridLayoutManager implements SpanUpdater {
    public static final TabletCompanion Companion;
    public final ScrollCallbacks scrollCallbacks;

    static {
        Companion = new TabletCompanion();
    }

    public HomeTabletGridLayoutManager(Context context, ScrollCallbacks scrollCallbacks, SpanConfig spanConfig) {
        super(context, 2);
        this.scrollCallbacks = scrollCallbacks;
        setSpanSizeLookup(new TabletSpanLookup(spanConfig));
    }

    @Override
    public final int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrolls go through the ScrollCallbacks, which receive this manager so they can fall back
        // on defaultScrollBy, the grid's plain scroll.
        return scrollCallbacks.scrollBy(delta, recycler, state, this);
    }

    @Override
    public final void scrollToPosition(int position) {
        scrollCallbacks.scrollToPosition(position);
    }

    @Override
    public final int defaultScrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollVerticallyBy(delta, recycler, state);
    }
}
