package app;

import java.util.concurrent.Executor;

/** Stores a value, its work done on the executor. */
public interface ValueStore {
    /**
     * The caller picks the executor the store's work runs on.
     */
    void update(Object value, Executor executor);
}
