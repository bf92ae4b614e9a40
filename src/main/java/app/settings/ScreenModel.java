package app.settings;

import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The home screen's layout model: the items of the search bar row, whether the page indicator is
 * shown, and the content view that is laid out again when either changes.
 */
public class ScreenModel {
    public final View contentView;
    /** The items the search bar row shows, in order. */
    public List searchBar = Collections.emptyList();
    public boolean pageIndicator;
    /** Each search bar item's slot; rebuilt by updateSearchResults. */
    public final ProductCache productCache = new ProductCache();

    public ScreenModel(View contentView) {
        this.contentView = contentView;
    }

    /**
     * Gives each search bar item its slot, in list order; an item listed twice keeps its first.
     */
    public void updateSearchResults() {
        // The cache is not cleared: an item slotted by an earlier list keeps its old slot. For [a,
        // b, a], a gets 0 and b 1.
        HashMap slots = productCache.cache;
        for (int i = 0; i < searchBar.size(); i++) {
            slots.putIfAbsent(searchBar.get(i), i);
        }
    }

    /**
     * Lays the content view out again.
     */
    public void updateLayout() {
        contentView.requestLayout();
    }
}
