package app.settings;

import java.util.HashMap;

/**
 * The slots of the search bar items (item to position) and how far the row is scrolled.
 */
public class ProductCache {
    /**
     * This is a raw HashMap, so keys and values are not type-checked here.
     */
    public final HashMap cache = new HashMap();
    public float scrollOffset;
}
