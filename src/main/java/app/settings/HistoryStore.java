package app.settings;

import android.os.UserManager;

/**
 * Builds the shortcut items (key type 2) of the layout's shortcuts and of the stored rows.
 */
public final class HistoryStore {
    public final LoaderParams params;

    public HistoryStore(LoaderParams params) {
        this.params = params;
    }

    public CoroutineKey createItem(ItemSpec spec) {
        return new StoredItem(spec.packageName, null, new ItemKey(spec.id, 2), spec.label, params);
    }

    public CoroutineKey createItem(ItemRow row) {
        return new StoredItem(row.packageName, null, new ItemKey(row.id, 2), row.label, params,
                params.context.getSystemService(UserManager.class).getUserForSerialNumber(row.userSerial), row.shortcutId);
    }
}
