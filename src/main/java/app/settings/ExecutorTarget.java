package app.settings;

import java.util.concurrent.Executor;

/**
 * Something that runs its work on an executor it is given.
 */
public interface ExecutorTarget {
    /**
     * The executor comes from outside; implementations run their work on it.
     */
    void setExecutor(Executor executor);
}
