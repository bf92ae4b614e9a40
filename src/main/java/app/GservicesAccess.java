package app;

/** The shared Gservices cache. */
public final class GservicesAccess {
    /**
     * One cache for the process, shared by every reader and by the observer.
     */
    public static final GservicesCache cache = new GservicesCache();
}
