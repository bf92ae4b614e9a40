package app.settings;

import java.util.ArrayList;
import java.util.HashMap;

/** A RecyclerView's recycler as BaseItemAnimator uses it: scrapped holders and the info kept per holder. */
public class RecyclerCallbacks {
    final ArrayList<ViewHolder> scrap = new ArrayList<>();
    final HashMap<ViewHolder, Object> info = new HashMap<>();

    public void unscrapView(ViewHolder holder) {
        // Removes the first equal holder only; a holder not in scrap leaves the list as it was.
        scrap.remove(holder);
    }

    public void removeViewHolderInfo(ViewHolder holder) {
        // Removing a holder with no info does nothing.
        info.remove(holder);
    }
}
