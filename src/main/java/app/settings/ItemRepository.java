/*
 * Keeps the launcher home's items in memory: folder slots in an array indexed by item id, and
 * widgets and shortcuts in lists. The constructor calls load, which fills all three from the
 * layout and then from saved folders and database rows. addShortcut, insertWidget and removeWidget
 * also write each change to the database. resolveItem picks a store by key type and can fall back
 * to the database for shortcuts. getSortedItems merges the stores into one list, cached until a
 * change resets sortedCache; most methods lock on the instance while they read or change these
 * stores.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Looper;
import android.os.UserManager;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.AppDependencyFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemRepository extends ItemSource implements PromptFactory, VisibilityChecker, Persistence {
    public static final RepositoryCompanion Companion = new RepositoryCompanion();
    /**
     * Shortcut items, with layout ones first and then pinned database rows; load replaces the
     * whole list.
     */
    public ArrayList shortcuts;
    /**
     * Merged, sorted list built by getSortedItems; null means it must be rebuilt, and addShortcut,
     * insertWidget, removeWidget and clearSortedCache set it so.
     */
    public ArrayList sortedCache;
    /**
     * Folder items at the index of their itemKey.id; cells may be null, and after load the array
     * only grows, through addSlot.
     */
    public FolderItem[] slots;
    public final UpdateQueue updateQueue;
    /**
     * insertWidget binary-searches this list with insertComparator, so its positions are right
     * only while the list stays in that comparator's order.
     */
    public ArrayList widgets;
    public final HistoryStore itemFactory;
    public final Filter itemConverter;
    public final Sorter appLookup;

    public final ConfigStore settings;
    public final PromptDispatcher prompts;
    public final GridSize layoutConfig;
    public final Object lock;
    public final Database db;

    public final SharedPreferences preferences;
    public final Cache shortcutCache;
    public final ItemType insertComparator;
    public final LoaderCache loaderCache;

    public ItemRepository(HomeLayout layout, GridSize gridSize, HistoryStore itemFactory, Filter itemConverter, Sorter appLookup, ConfigStore settings, PromptDispatcher prompts, Database database, SharedPreferences preferences, Cache shortcutCache, Migrations migrations) {
        this.layoutConfig = gridSize;
        this.itemFactory = itemFactory;
        this.itemConverter = itemConverter;
        this.appLookup = appLookup;
        this.settings = settings;
        this.prompts = prompts;
        this.db = database;
        this.preferences = preferences;
        this.shortcutCache = shortcutCache;
        this.lock = new Object();
        this.loaderCache = new LoaderCache(migrations.loader, 30, 300000L);
        this.insertComparator = new ItemType(21);
        this.updateQueue = new UpdateQueue();
        // load runs last because it reads layoutConfig, itemFactory, itemConverter, appLookup,
        // settings, prompts and db, which must all be set first.
        this.load(layout);
    }

    public final synchronized void addSlot(FolderItem item) {
        int id = item.itemKey.id;
        FolderItem[] current = this.slots;
        // grow the slot array with some headroom when the id does not fit
        if (id >= current.length) {
            this.slots = (FolderItem[]) Arrays.copyOf(current, id + 11);
        }

        // An id already in range overwrites the folder in that slot. Example: with 5 slots and id
        // 7 the copy is 18 long, cells 5 to 17 start null, and then cell 7 is filled. A negative
        // id throws.
        this.slots[id] = item;
    }

    /**
     * Drops the widgets matched by ItemTypePredicate for this type while holding the instance
     * lock, so no other locked method sees the list half changed.
     */
    public final void removeWidgetsOfType(int type) {
        synchronized (this) {
            ArrayList widgets = this.widgets;
            ListUtils.removeIf(widgets, new ItemTypePredicate(type, 8), true);
        }
    }

    public final void removeShortcutsOfType(int type) {
        synchronized (this) {
            ArrayList shortcuts = this.shortcuts;
            ListUtils.removeIf(shortcuts, new ItemTypePredicate(type, 7), true);
        }
    }

    public final void load(HomeLayout layout) {
        // The array has one cell beyond layout.size; every spec.index must be below size + 1, or
        // the assignment throws ArrayIndexOutOfBoundsException.
        this.slots = new FolderItem[layout.size + 1];
        SlotSpec[] specs = layout.slotSpecs;
        int availableChannels = 0;

        for (SlotSpec spec : specs) {
            this.slots[spec.index] = new FolderItem(spec, this.layoutConfig.width,
                    this.layoutConfig.height);
            int flags = spec.flags;
            // flag 0x10 set while neither 0x100 nor 0x200 is set
            if ((flags & 16) == 16 && (flags & 0x300) == 0) {
                // The slot index itself is summed, not one per slot: qualifying slots 2 and 5 add
                // 7.
                availableChannels += spec.index;
            }
        }

        // Then the folders saved by hand, each in the slot of its id.
        for (BoostFolder folder : AppDependencyFactory.get(ManualFolderService.class).getFolders()) {
            // addSlot grows the array when a saved folder's id lies past the layout's slots.
            this.addSlot(new FolderItem(new SlotSpec(folder, FolderItem.TYPE, 0, this.appLookup.params), this.layoutConfig.width, this.layoutConfig.height));
        }

        Long multiplier = this.settings.getLong("channel_multiplier");
        // A missing setting counts as 1, and the long is cast to int. Example: a sum of 7 with
        // multiplier 3 dispatches the prompt 21 times, each time passing this repository.
        int count = availableChannels * (multiplier != null ? (int) multiplier.longValue() : 1);
        for (int i = 0; i < count; ++i) {
            this.prompts.dispatch(OnboardingFlag.CHANNEL_VERSION, this);
        }

        ArrayList shortcutItems = new ArrayList<>();
        for (ItemSpec spec : (ArrayList<ItemSpec>) layout.itemSpecs) {
            shortcutItems.add(this.itemFactory.createItem(spec));
        }
        // Then the pinned shortcuts stored in the database, in their stored order.
        for (ItemRow row : this.db.dao().getAll()) {
            if (row.pinned) {
                shortcutItems.add(this.itemFactory.createItem(row));
            }
        }
        // The field is assigned only after the list is complete, so readers see either the old
        // list or the full new one.
        this.shortcuts = shortcutItems;

        ArrayList widgetItems = new ArrayList<>();
        for (WidgetSpec spec : (ArrayList<WidgetSpec>) layout.widgetSpecs) {
            Filter itemConverter = this.itemConverter;
            widgetItems.add(new WidgetItem(spec, itemConverter.mapper));
        }
        for (WidgetEntity row : this.db.dao().getWidgets()) {
            // Database widgets keep their stored label; ComponentName.unflattenFromString returns
            // null for a string it cannot parse.
            widgetItems.add(new WidgetItem(new WidgetSpec(row.id, ComponentName.unflattenFromString(row.provider)), this.itemConverter.mapper, row.label));
        }
        this.widgets = widgetItems;
    }

    public final LinkedHashMap getAllItemsByKey() {
        LinkedHashMap map;
        synchronized (this) {
            // Entries go in as slots, then widgets, then database rows. A later entry with an
            // equal key replaces the earlier value but keeps the earlier position.
            map = new LinkedHashMap<>();
            FolderItem[] slots = this.slots;
            for (FolderItem slot : slots) {
                if (slot != null) {
                    map.put(slot.itemKey, slot);
                }
            }

            Iterator iterator = this.widgets.iterator();
            while (iterator.hasNext()) {
                WidgetItem widget = (WidgetItem) iterator.next();
                map.put(widget.itemKey, widget);
            }

            // Every database row becomes an item here, pinned or not, while layout-only shortcuts
            // from the shortcuts list are left out; the query runs while the lock is held.
            for (ItemRow row : (ArrayList<ItemRow>) this.db.dao().getAll()) {
                LauncherItem item = this.itemFactory.createItem(row);
                map.put(item.itemKey, item);
            }
        }
        return map;
    }

    @Override
    public final TipCard createPrompt(OnboardingFlag flag, PromptContext context) {
        StringBuilder stringBuilder = new StringBuilder();
        FolderItem[] slots = this.slots;
        // Only the last 30 slots feed the hash. Each slot adds three numbers; an empty slot adds
        // none.
        for (FolderItem item : CollectionsKt.takeLast(Arrays.asList(slots), 30)) {
            if (item == null) continue;
            stringBuilder.append(item.label.hashCode());
            stringBuilder.append(Math.abs(item.appInfo.id.hashCode()));
            stringBuilder.append(Math.abs(item.type.hashCode()));
        }

        return DialogFactory.build((DialogFactory) context.state, context, 0, stringBuilder, 0,
                "", 0, 0, null, 234);
    }

    public final Object loadAsync(int id, Function1 config, Continuation continuation) {
        // A new LoadAsyncState is made for each call; the Continuation parameter and Object result
        // follow the shape Kotlin gives suspend functions.
        return new LoadAsyncState(this).invoke(id, config, continuation);
    }

    @Override
    public final boolean shouldShow(OnboardingFlag flag) {
        // Every onboarding flag is shown, whatever its value.
        return true;
    }

    public final synchronized void clearSortedCache() {
        this.sortedCache = null;
    }

    public final void clearSlot(int index) {
        synchronized (this) {
            FolderItem[] slots = this.slots;
            // An index past the end is ignored, but a negative one throws.
            if (index < slots.length) {
                slots[index] = null;
            }
        }
    }

    /**
     * resolveItem takes no lock itself; resolveItemSynced and resolveItems call it while holding
     * the lock. Key type 0 reads slots, 1 scans widgets, 2 scans shortcuts and then the database,
     * and 6 with a non-zero id asks appLookup; any other type gives null.
     */
    public final LauncherItem resolveItem(ItemKey key, boolean allowEmpty) {
        int type = key.type;
        int id = key.id;
        LauncherItem item;
        if (type != 0) {
            if (type == 1) {
                WidgetItem found = null;
                Iterator iterator = this.widgets.iterator();
                while (iterator.hasNext()) {
                    WidgetItem widget = (WidgetItem) iterator.next();
                    // The first widget with a matching id is taken.
                    if (widget.itemKey.id == id) {
                        found = widget;
                        break;
                    }
                }
                item = found;
            } else if (type == 2) {
                LauncherItem found = null;
                Iterator iterator = this.shortcuts.iterator();
                while (iterator.hasNext()) {
                    LauncherItem shortcut = (LauncherItem) iterator.next();
                    if (shortcut.itemKey.id == id) {
                        found = shortcut;
                        break;
                    }
                }
                item = found;
                if (item == null) {
                    Looper mainLooper = Looper.getMainLooper();
                    // the database is never queried from the main thread
                    if (Intrinsics.areEqual(Looper.myLooper(), mainLooper)) {
                        item = null;
                    } else {
                        ItemRow row;
                        try {
                            // A failed query is logged and treated as a missing row rather than
                            // thrown.
                            row = this.db.dao().getById(id);
                        } catch (SQLException e) {
                            ExceptionUtils.logException(e);
                            row = null;
                        }

                        if (row == null) {
                            item = null;
                        } else {
                            item = this.itemFactory.createItem(row);
                        }
                    }
                }
            } else if (type == 6 && id != 0) {
                item = this.appLookup.lookup(id);
            } else {
                item = null;
            }
        } else {
            FolderItem[] slots = this.slots;
            if (id < slots.length) {
                item = slots[id];
            } else {
                item = null;
            }
        }

        // When allowEmpty is true, items whose canMove is false are rejected; when false, any item
        // found is returned. Example: a slot that cannot move comes back only when allowEmpty is
        // false.
        return item != null && (item.canMove() || !allowEmpty) ? item : null;
    }

    /**
     * Stores a new shortcut: its row in the database, and the item with the home's shortcuts;
     * false when its key is there already.
     */
    public final synchronized boolean addShortcut(LauncherItem item) {
        if (this.shortcuts.contains(item)) {
            return false;
        }
        ItemRow row = new ItemRow();
        row.id = item.itemKey.id;
        row.packageName = item.appInfo.packageName;
        row.label = item.label;
        row.pinned = true;
        row.userSerial = item.getContext().getSystemService(UserManager.class).getSerialNumberForUser(item.appInfo.user);
        // shortcutId stays null unless the item is a StoredItem.
        row.shortcutId = item instanceof StoredItem ? ((StoredItem) item).shortcutId : null;
        // The row is inserted before the list changes, so if the insert throws, the in-memory list
        // is left as it was.
        this.db.dao().insert(row);
        this.shortcuts.add(item);
        this.sortedCache = null;
        return true;
    }

    public final synchronized void insertWidget(WidgetItem widget) {
        ArrayList widgets = this.widgets;
        // A widget that compares equal to one already in the list replaces it in place.
        int idx = Collections.binarySearch(widgets, widget, this.insertComparator);
        if (idx >= 0) {
            this.widgets.set(idx, widget);
        } else {
            // a negative result encodes the insertion point as -(point + 1)
            int insertIdx = -(idx + 1);
            // Example: a search result of -3 inserts at index 2.
            this.widgets.add(insertIdx, widget);
        }
        // The database is written only after the list holds the widget, and the cleared cache
        // makes the next getSortedItems include it.
        this.db.dao().insertWidget(widget.toEntity());
        this.sortedCache = null;
    }

    /** Takes the widget off home's widgets and out of the database. */
    public final synchronized void removeWidget(WidgetItem widget) {
        // Every entry sharing the widgetId is removed, not just the first.
        this.widgets.removeIf(other -> ((WidgetItem) other).widgetId == widget.widgetId);
        this.db.dao().deleteWidget(widget.widgetId);
        this.sortedCache = null;
    }

    public final FolderItem getItemAt(int index, boolean allowEmpty) {
        FolderItem result;
        synchronized (this) {
            FolderItem[] slots = this.slots;
            result = null;
            FolderItem slot;
            if (index >= slots.length) {
                slot = null;
            } else {
                slot = slots[index];
            }

            // Same acceptance rule as resolveItem for slots: an out-of-range index or a null cell
            // gives null, and allowEmpty true also rejects slots whose canMove is false.
            if (slot != null && (slot.canMove() || !allowEmpty)) {
                result = slot;
            }
        }

        return result;
    }

    public final synchronized List getSortedItems() {
        ArrayList cached = this.sortedCache;
        if (cached == null) {
            ArrayList visibleSlots = this.getVisibleSlots();
            ArrayList shortcutItems = this.copyShortcuts();
            cached = new ArrayList(visibleSlots.size() + shortcutItems.size());
            cached.addAll(visibleSlots);
            // Widgets join without filtering, unlike slots and shortcuts.
            cached.addAll(this.widgets);
            // Only visible shortcuts join the sorted list; visible slots are filtered in
            // getVisibleSlots. Shortcuts pinned to the list of all apps show there instead.
            for (LauncherItem shortcut : (ArrayList<LauncherItem>) shortcutItems) {
                if (shortcut.isVisible() && !common.AppsPanel.isListed(this.preferences, shortcut)) {
                    cached.add(shortcut);
                }
            }

            SharedPreferences preferences = this.preferences;
            // SMART_SORT defaults to true, which sorts with LauncherItem.typeWidget; false sorts
            // with typeShortcut.
            Collections.sort(cached,
                    preferences.getBoolean("dralalio.launcher.key.SMART_SORT", true)
                            ? LauncherItem.typeWidget
                            : LauncherItem.typeShortcut);
            this.sortedCache = cached;
        }

        // The cached list itself is returned, so every caller shares it until the next reset.
        return cached;
    }

    public final ArrayList copyWidgets() {
        synchronized (this) {
            ArrayList widgets = this.widgets;
            // The shallow copy lets callers iterate without the lock while the live list changes.
            return new ArrayList(widgets);
        }
    }

    public final synchronized ArrayList copyShortcuts() {
        ArrayList shortcuts = this.shortcuts;
        return new ArrayList(shortcuts);
    }

    public final ArrayList getItemsByContainer(AppInfo container) {
        synchronized (this) {
            // Only slots are searched. Intrinsics.areEqual compares appInfo with equals and also
            // matches two nulls.
            ArrayList result = new ArrayList(4);
            FolderItem[] slots = this.slots;
            int length = slots.length;

            for (int i = 0; i < length; ++i) {
                LauncherItem item = slots[i];
                if (item != null && Intrinsics.areEqual(item.appInfo, container)) {
                    result.add(item);
                }
            }

            return result;
        }
    }

    public final ArrayList getVisibleSlots() {
        synchronized (this) {
            FolderItem[] slots = this.slots;
            ArrayList result = new ArrayList();
            int length = slots.length;

            for (int i = 0; i < length; ++i) {
                FolderItem item = slots[i];
                // Left out here: empty cells, slots whose canMove is false, and slots whose type
                // id equals DefaultTypes.id.
                if (item != null && item.canMove() && !Intrinsics.areEqual(item.type.id, DefaultTypes.id)) {
                    result.add(item);
                }
            }

            return result;
        }
    }

    public final LauncherItem resolveItemSynced(ItemKey key, boolean allowEmpty) {
        synchronized (this) {
            return this.resolveItem(key, allowEmpty);
        }
    }

    public final LauncherItem resolveOrSelf(LauncherItem item) {
        // With allowEmpty false, any stored match is accepted; if there is none, the caller's own
        // item comes back.
        LauncherItem result = this.resolveItemSynced(item.itemKey, false);
        if (result != null) {
            return result;
        } else {
            return item;
        }
    }

    public final ArrayList resolveItems(ArrayList keys, boolean allowEmpty) {
        synchronized (this) {
            ArrayList result = new ArrayList();

            for (ItemKey key : (ArrayList<ItemKey>) keys) {
                LauncherItem item = this.resolveItem(key, allowEmpty);
                // Keys that resolve to null are dropped, so the result keeps key order but may be
                // shorter than keys.
                if (item != null) {
                    result.add(item);
                }
            }

            return result;
        }
    }
}
