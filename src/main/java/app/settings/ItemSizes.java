package app.settings;

import java.util.Map;

/**
 * The measured cell sizes of items, by key. A key with no size is logged and takes no width.
 */
public class ItemSizes {
    public final Map<ItemKey, ItemSize> sizes;

    public ItemSizes(Map<ItemKey, ItemSize> sizes) {
        this.sizes = sizes;
    }

    public ItemSize find(ItemKey key) {
        ItemSize size = this.sizes.get(key);
        if (size == null) {
            AppLog.log.error("no size measured for " + key);
            // The shared NONE, not a new size, so every missing key gets the same instance.
            return ItemSize.NONE;
        }
        return size;
    }
}
