package common;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of a grid whose column count changes with its width: a full-span item takes every
 * column, any other one column.
 */
public final class IconPackSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final SpanConfig spanConfig;
    public final GridLayoutManager layoutManager;
    public final int kind;

    public IconPackSpanLookup(SpanConfig spanConfig, GridLayoutManager layoutManager, int kind) {
        this.spanConfig = spanConfig;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        // The span count is read at call time, so a full-span item follows column changes. With 5
        // columns it spans 5.
        return spanConfig.isFullSpan(position) ? layoutManager.getSpanCount() : 1;
    }
}
