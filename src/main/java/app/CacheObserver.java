package app;

import android.database.ContentObserver;
import java.util.concurrent.atomic.AtomicBoolean;

/** Marks the Gservices cache stale when the provider's data changes. */
public class CacheObserver extends ContentObserver {
    private final GservicesCache cache;

    public CacheObserver(int kind, GservicesCache cache) {
        // With no handler, onChange runs on the thread that delivers the change, so the flag is
        // atomic.
        super(null);
        this.cache = cache;
    }

    @Override
    public void onChange(boolean selfChange) {
        ((AtomicBoolean) cache.invalidated).set(true);
    }
}
