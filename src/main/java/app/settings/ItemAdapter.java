package app.settings;

import androidx.recyclerview.widget.RecyclerView;

/** The list adapter whose rows BaseViewHolders are. */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
