package app.settings;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * App items and folders shared by the screens that show them. Entries are interned, so equal
 * entries share one instance; items are found by their app's key; a folder is written through its
 * own store and then kept here.
 */
public final class SharedAppItemCache {
    /**
     * A weak interner: an entry no one else holds can be collected, and interning it again then
     * yields a new instance.
     */
    public final Interner<AppEntry> entries = Interners.newWeakInterner();
    /**
     * ConcurrentHashMap takes no null keys or values, so putting null throws NullPointerException.
     */
    public final Map<AppKey, Object> items = new ConcurrentHashMap<>();
    public final Map<Long, BoostFolder> folders = new ConcurrentHashMap<>();

    /**
     * The item of the app key names; null when none is cached.
     */
    public Object getItem(AppKey key) {
        // A null key throws NullPointerException instead of giving null.
        return items.get(key);
    }

    /**
     * Writes folder to its manualFolderService, then keeps it as the folder of its id. Throws
     * android.database.SQLException when the write fails; the cached folder is then unchanged.
     */
    public void updateFolder(BoostFolder folder) {
        folder.manualFolderService.updateFolder(folder);
        // A folder with the same id replaces the earlier one.
        folders.put(folder.id, folder);
    }
}
