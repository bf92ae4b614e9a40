package app.settings;

import android.view.View;

import java.util.ArrayList;

/** A RecyclerView's child helper: its hidden views, their index bits, the parent and the removal state. */
public class ChildBucket {
    public ChildManager manager;
    public ParentViewGroup parent;
    public int state;
    /** The view a removal in progress (state 1) is for. */
    public View hidden;
    final ArrayList<View> hiddenViews = new ArrayList<>();

    /**
     * Drops only the first equal entry. A view not in the list is ignored.
     */
    public void removeHidden(View view) {
        hiddenViews.remove(view);
    }
}
