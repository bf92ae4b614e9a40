package app.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of an ItemAdapter's list; multiSelect: whether it takes part in multi-selection. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final boolean multiSelect;

    /**
     * multiSelect is fixed for the row's life; changing it needs a new holder.
     */
    public BaseViewHolder(ItemAdapter adapter, View itemView, boolean multiSelect) {
        super(itemView);
        this.adapter = adapter;
        this.multiSelect = multiSelect;
    }
}
