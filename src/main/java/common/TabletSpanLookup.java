package common;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of the two-column tablet grid: a full-span item takes both columns.
 */
public final class TabletSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final SpanConfig spanConfig;

    public TabletSpanLookup(SpanConfig spanConfig) {
        this.spanConfig = spanConfig;
    }

    @Override
    public int getSpanSize(int position) {
        // 2 must equal the grid's span count. A full-span item fills both columns, others fill
        // one.
        return spanConfig.isFullSpan(position) ? 2 : 1;
    }
}
