package app.settings;

import android.view.View;

import dralalio.launcher.R;

/** A RecyclerView holder with the state BaseItemAnimator reads: flag bits, owner and shadow links. */
public abstract class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public int flags;
    public RecyclerView ownerRecyclerView;
    public ViewHolder shadowedHolder;
    public ViewHolder shadowingHolder;

    public ViewHolder(View itemView) {
        super(itemView);
        // Tagging the view with its holder lets code that has only the view find the holder under
        // R.id.view_holder.
        itemView.setTag(R.id.view_holder, this);
    }

    /** Flag 0x80: ignored by the layout. */
    public boolean shouldIgnore() {
        return (flags & 0x80) != 0;
    }

    /** Flag 0x100: detached from the RecyclerView for the moment. */
    public boolean isTmpDetached() {
        return (flags & 0x100) != 0;
    }
}
