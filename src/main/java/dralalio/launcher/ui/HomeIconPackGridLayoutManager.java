/*
 * Lays out the apps panel in HomeActivity as a vertical grid whose column count follows its width.
 * The count starts at 2 and is recomputed on attach and after each layout pass, but only when the
 * width differs from the last one used. Vertical scrolls and jumps go to the ScrollCallbacks
 * handed in; those get this manager, so they can call defaultScrollBy for the grid's own
 * scrolling.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.DimensionUtils;
import common.HomeIconPackCompanion;
import common.IconPackSpanLookup;
import app.settings.MathUtil;
import common.ScrollCallbacks;
import common.SpanConfig;
import common.SpanUpdater;

import dralalio.launcher.R;

public final class HomeIconPackGridLayoutManager extends GridLayoutManager implements SpanUpdater {
    public static final HomeIconPackCompanion Companion;
    public final android.content.Context context;
    public final ScrollCallbacks scrollCallbacks;
    // Width for which the span count was last computed
    public int lastAvailableWidth;

    static {
        Companion = new HomeIconPackCompanion();
    }
    
    public HomeIconPackGridLayoutManager(Context context, ScrollCallbacks scrollCallbacks, SpanConfig spanConfig) {
        super(context, 2);
        this.context = context;
        this.scrollCallbacks = scrollCallbacks;
        setSpanSizeLookup(new IconPackSpanLookup(spanConfig, this, 0));
    }

    @Override
    public final int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollCallbacks.scrollBy(delta, recycler, state, this);
    }

    // Recomputes the span count from the available width when that width changes
    public final void updateSpanCount() {
        int width = getWidth();
        // lastAvailableWidth starts at 0, so before the view has a width getWidth is also 0 and
        // nothing is computed; the grid keeps its 2 columns until a real width arrives.
        if (width == lastAvailableWidth) {
            return;
        }
        lastAvailableWidth = width;
        Context context = this.context;
        float minColumnWidth = DimensionUtils.getDimension(context,
                R.dimen.min_icon_pack_grid_column_width);
        // Columns of at least the minimum width, cut down to a whole number: 1000 px over a 300 px
        // minimum gives 3 (1000 / 300 = 3.33), while 400 px gives 1, which is raised to 2 below.
        int spanCount = (int) (getWidth() / minColumnWidth);
        if (spanCount < 2) {
            spanCount = 2;
        }
        // Above 5 columns, the count is worked out again from a column width that
        // MathUtil.constrain derives from a fifth of the width and the maximum column width.
        if (spanCount > 5) {
            float maxColumnWidth = DimensionUtils.getDimension(context,
                    R.dimen.max_icon_pack_grid_column_width);
            float columnWidth = MathUtil.constrain((float) getWidth() / 5, maxColumnWidth);
            spanCount = (int) (getWidth() / columnWidth);
        }
        setSpanCount(spanCount);
    }

    @Override
    public final void onAttachedToWindow(RecyclerView view) {
        updateSpanCount();
    }

    @Override
    public final void scrollToPosition(int position) {
        scrollCallbacks.scrollToPosition(position);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        updateSpanCount();
    }

    @Override
    public final int defaultScrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollVerticallyBy(delta, recycler, state);
    }
}
