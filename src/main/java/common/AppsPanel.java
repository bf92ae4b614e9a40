package common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The grid of all apps.
 */
public final class AppsPanel extends RecyclerView implements SpanConfig {
    public AppsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFullSpan(int position) {
        Adapter<?> adapter = getAdapter();
        return adapter != null && adapter.getItemViewType(position) != 0;
    }
}
