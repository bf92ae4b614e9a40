package app.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries a dialog list shows, in order; size is their count.
 */
public class ItemList {
    public int size;
    private final ArrayList<Object> items = new ArrayList<>();

    public Object get(int index) {
        return items.get(index);
    }

    public void add(Object item) {
        items.add(item);
        size = items.size();
    }

    /** Replaces the entries with those given. */
    public void setAll(List<?> all) {
        items.clear();
        items.addAll(all);
        size = items.size();
    }
}
