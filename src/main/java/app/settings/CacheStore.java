package app.settings;

public interface CacheStore
{
    void clear();
    
    /**
     * Returns the cached value for the given long key.
     */
    coil.memory.MemoryCache.Value get(final long p0);
    
    void remove(final long p0);
    
    boolean put(final coil.memory.MemoryCache.Key p0, final long p1);
    
    long sizeOf(final long p0);
    
    /**
     * Shrinks the store toward the given size.
     */
    long trimTo(final long p0);
}
