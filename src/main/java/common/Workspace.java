package common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.CoroutineKey;
import app.settings.OptionsData;

import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's list of items.
 */
public final class Workspace extends RecyclerView implements DropTarget, SpanConfig {
    public final List<CoroutineKey> items = new ArrayList<>();

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                CoroutineKey item = items.get(position);
                TextView label = (TextView) holder.itemView;
                label.setText(item.label);
                label.setOnClickListener(view -> CoroutineKey.Companion.startWithAnimation(item, LaunchSource.HOME, view, null));
                label.setOnLongClickListener(view -> ((HomeActivity) getContext()).showOptions(new OptionsData(item)) != null);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    /**
     * Shows the given home items, in their order.
     */
    public void showItems(List<CoroutineKey> list) {
        items.clear();
        items.addAll(list);
        getAdapter().notifyDataSetChanged();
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
