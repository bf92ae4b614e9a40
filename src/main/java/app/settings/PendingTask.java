package app.settings;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Work queued on a background worker, and its result once done.
 */
public class PendingTask extends FutureTask<Object> {
    /**
     * The work runs once. get() waits for it and wraps any exception it throws.
     */
    public PendingTask(Callable<Object> work) {
        super(work);
    }
}
