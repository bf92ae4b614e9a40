package app.settings;

import kotlin.jvm.functions.Function1;

/**
 * A cache of what the loader loads: at most maxSize entries, each kept for expiryMillis.
 */
public final class LoaderCache {
    public final Function1<Object, Object> loader;
    public final int maxSize;
    public final long expiryMillis;

    /**
     * Nothing is checked: zero or negative values are stored as given.
     */
    public LoaderCache(Function1<Object, Object> loader, int maxSize, long expiryMillis) {
        this.loader = loader;
        this.maxSize = maxSize;
        this.expiryMillis = expiryMillis;
    }
}
