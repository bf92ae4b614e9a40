package app.settings;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on one background thread, one task at a time, in the order it was queued.
 */
public final class SerialWorker {
    /**
     * One thread, so queued tasks never overlap and they finish in queue order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public PendingTask enqueue(Callable<Object> work) {
        PendingTask task = new PendingTask(work);
        // Returns at once; the work may not have started yet.
        executor.execute(task);
        return task;
    }
}
