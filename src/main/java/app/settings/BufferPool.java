package app.settings;

import androidx.core.util.Pools;

/**
 * A pool that keeps at most maxPoolSize released buffers for reuse.
 */
public class BufferPool extends Pools.SimplePool<Object> {
    /**
     * A release beyond maxPoolSize is refused, and acquire on an empty pool gives null.
     */
    public BufferPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
