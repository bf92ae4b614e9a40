package app.settings;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

/**
 * A mode that lets only some items through; the allowed items are kept in the preferences by
 * key. settings is the scope its changes run in.
 */
public class AllowMode {
    public static final String KEY_ALLOWED = "dralalio.launcher.key.ALLOWED_ITEMS";

    public final CoroutineScope settings;
    public final SharedPreferences preferences;

    public AllowMode(CoroutineScope settings, SharedPreferences preferences) {
        this.settings = settings;
        this.preferences = preferences;
    }

    /**
     * Adds the item to the allowed ones and writes them at once; called off the main thread.
     */
    public void allow(LauncherItem item) {
        // Copied because the set getStringSet returns must not be modified; changes made in place
        // may not be saved.
        Set<String> allowed = new HashSet<>(this.preferences.getStringSet(KEY_ALLOWED, new HashSet<>()));
        allowed.add(item.itemKey.toString());
        // commit blocks until the write is stored, which is why this runs off the main thread.
        this.preferences.edit().putStringSet(KEY_ALLOWED, allowed).commit();
    }
}
