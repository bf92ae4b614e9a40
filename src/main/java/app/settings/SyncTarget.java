package app.settings;

import java.util.HashSet;
import java.util.Set;

/** A set of provided values: providers wait in pending until the cache exists. */
public final class SyncTarget {
    public final Set pending = new HashSet();
    /**
     * Null until the cache is set; code reading it must handle null and use pending until then.
     */
    public Set cache;
}
