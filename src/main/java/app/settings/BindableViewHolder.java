package app.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that shows a list item itself.
 */
public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Runs again when the row is reused, so it must overwrite everything shown.
     */
    public abstract void bind(ListItem item);
}
