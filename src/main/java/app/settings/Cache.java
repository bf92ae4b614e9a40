package app.settings;

import android.os.UserHandle;

/**
 * The shortcut cache the item repository is built with.
 */
public class Cache {
    /**
     * The version of a user's shortcut data, which a change of it raises; none is counted yet.
     */
    public long getDataVersion(UserHandle user) {
        return 0L;
    }
}
