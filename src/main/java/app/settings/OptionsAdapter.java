package app.settings;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
            // The list is taken as given, not copied; later changes to it show only after another
            // setItems or notify.
            this.items = items;
            // Redraws every row, since no diff is computed.
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView; the empty body only makes the abstract ViewHolder concrete.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionItem item = listHolder.items.get(position);
        TextView row = (TextView) holder.itemView;
        // A row with no text or icon of its own shows its action's: app_option_<action>.
        Context context = row.getContext();
        // For example, WIDGET_ADD looks up app_option_widget_add; Locale.ROOT keeps the
        // lowercasing the same in every locale.
        String name = "app_option_" + item.type.name().toLowerCase(Locale.ROOT);
        // getIdentifier returns 0 when no resource of that name and type exists; the row then
        // shows no text.
        int text = item.text != 0 ? item.text : context.getResources().getIdentifier(name, "string", context.getPackageName());
        int icon = item.icon != 0 ? item.icon : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // primaryText, when set, takes precedence over any resource text.
        row.setText(item.primaryText != null ? item.primaryText : text != 0 ? context.getText(text) : null);
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        // The listener captures this bind's item, so a recycled view follows its new row.
        row.setOnClickListener(view -> callback.invoke(item, null, view));
    }

    @Override
    public int getItemCount() {
        return listHolder.items.size();
    }
}
