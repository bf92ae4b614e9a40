package app.settings;

import android.content.Context;
import android.database.Cursor;

/**
 * A read from a settings provider; kind picks it: 18 reads the string under key from the provider
 * of SettingsUris, for the context of owner (a PurchaseItem of kind 0), null when it is unset.
 */
public final class ValueReader {
    public final int kind;
    public PurchaseItem owner;
    public String key;

    public ValueReader(int kind) {
        this.kind = kind;
    }

    public Object read() {
        // The key is the only selection argument, with no selection string, so the provider
        // decides how it matches. A null cursor means the query gave nothing back.
        Cursor cursor = ((Context) owner.primary).getContentResolver().query(SettingsUris.uri, null, null, new String[]{key}, null);
        if (cursor == null) {
            return null;
        }
        // Closed in finally so the cursor is released even when reading throws.
        try {
            // Each row holds a key and its value.
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }
}
