package app.settings;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Icons and drawables of pinnable items, shared by the items with the same key.
 */
public final class IconCache {
    /**
     * Items with equal keys share one entry; unlike custom, these two maps are plain HashMaps.
     */
    public final Map<ItemKey, Drawable> icons = new HashMap<>();
    public final Map<ItemKey, Drawable> drawables = new HashMap<>();
    /** The custom icons picked, by item id (IconPicker). */
    public final Map<Integer, Drawable> custom = new java.util.concurrent.ConcurrentHashMap<>();
}
