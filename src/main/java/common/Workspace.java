package common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The home screen's list of items.
 */
public final class Workspace extends RecyclerView implements DropTarget, SpanConfig {
    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Items of a view type other than 0 (headers) take a whole row.
     */
    @Override
    public boolean isFullSpan(int position) {
        Adapter<?> adapter = getAdapter();
        return adapter != null && adapter.getItemViewType(position) != 0;
    }
}
