package app.settings;

import android.content.Context;

/** A repository the DI graph builds (ComponentFactory kind 1) from the context, the app scope and the cache store. */
public class Repository2 {
    public final Context context;
    public final AppSettings scope;
    public final CacheStore cacheStore;

    /**
     * Stored as given and kept for the object's lifetime; an activity passed as context stays
     * referenced that long.
     */
    public Repository2(Context context, AppSettings scope, CacheStore cacheStore) {
        this.context = context;
        this.scope = scope;
        this.cacheStore = cacheStore;
    }
}
