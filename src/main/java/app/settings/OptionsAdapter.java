package app.settings;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The rows of an options sheet; a tap on a row goes to the callback with the row and its view. */
public final class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ActionCallback callback;
    public final ListHolder listHolder = new ListHolder();

    public OptionsAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    /** The rows shown. */
    public final class ListHolder {
        public List<OptionItem> items = new ArrayList<>();

        public void setItems(List items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionItem item = listHolder.items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(item.primaryText != null ? item.primaryText : item.text != 0 ? row.getContext().getText(item.text) : item.type.name());
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0);
        row.setOnClickListener(view -> callback.invoke(item, null, view));
    }

    @Override
    public int getItemCount() {
        return listHolder.items.size();
    }
}
