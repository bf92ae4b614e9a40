package app.settings;

/**
 * The writes of one sync into the item store's database; a removed shortcut leaves home too.
 */
public final class StoredItemBatch extends LauncherTaskContinuation.ItemUpdateBatch {
    public final ItemRepository items;

    public StoredItemBatch(ItemRepository items) {
        this.items = items;
        this.itemStore = items.db.dao();
    }

    /** The item id of a shortcut: from its package and id, so the same shortcut keeps its row. */
    public static int shortcutItemId(String packageName, String shortcutId) {
        // Masked to 24 bits, so the id is never negative: a hashCode of 0x7FFFFFFF gives 16777215.
        return (packageName + "/" + shortcutId).hashCode() & 0xFFFFFF;
    }

    @Override
    public void updateApp(ActivityEntry app) {
        itemStore.saveApp(app);
    }

    @Override
    public void updateShortcut(ItemRow shortcut) {
        // 0 means no id yet. A set id is kept, so the same row is written again.
        if (shortcut.id == 0) {
            shortcut.id = shortcutItemId(shortcut.packageName, shortcut.shortcutId);
        }
        itemStore.insert(shortcut);
    }

    @Override
    public void updateWidget(WidgetEntity widget) {
        itemStore.insertWidget(widget);
    }

    @Override
    public void updateEntry(ItemRow entry) {
        // A null entry is skipped, not written.
        if (entry != null) {
            itemStore.insert(entry);
        }
    }

    @Override
    public void removeItem(ItemKey key) {
        itemStore.deleteShortcut(key.id);
        // Locked on the repository, so the list edit and the cache reset happen together for
        // others holding that lock.
        synchronized (items) {
            items.shortcuts.removeIf(item -> ((LauncherItem) item).itemKey.id == key.id && ((LauncherItem) item).itemKey.type == key.type);
            // Cleared so the sorted view is rebuilt without the removed shortcut.
            items.sortedCache = null;
        }
    }
}
