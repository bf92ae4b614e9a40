/*
 * Static helpers that each return one property of a platform ShortcutInfo as the platform reports
 * it.
 */
package app.settings;

import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import java.util.Set;

/**
 * Reads of a platform ShortcutInfo.
 */
public final class ShortcutUtils {
    public static boolean isPinned(ShortcutInfo shortcut) {
        return shortcut.isPinned();
    }

    /**
     * Despite the name, the value returned is the shortcut's last-changed timestamp.
     */
    public static long lastUsedTimeOf(ShortcutInfo shortcut) {
        return shortcut.getLastChangedTimestamp();
    }

    public static UserHandle userHandleOf(ShortcutInfo shortcut) {
        return shortcut.getUserHandle();
    }

    public static Set<String> categoriesOf(ShortcutInfo shortcut) {
        return shortcut.getCategories();
    }
}
