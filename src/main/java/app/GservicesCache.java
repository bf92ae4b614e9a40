package app;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** The Gservices values read so far (a null value is a remembered miss), dropped when the provider changes. */
public class GservicesCache {
    public Object values;
    public Object version;
    /**
     * CacheObserver sets this from any thread; AtomicBoolean makes the change visible without
     * locking.
     */
    public final Object invalidated = new AtomicBoolean();
    public final Object firstTypedCache = new HashMap<>();
    public final Object secondTypedCache = new HashMap<>();
    public final Object thirdTypedCache = new HashMap<>();
    public final Object fourthTypedCache = new HashMap<>();
    public Object preloadPrefixes = new String[0];
    public boolean prefixesPreloaded;
}
