package app.settings;

import androidx.concurrent.futures.ResolvableFuture;

/** Runs a work item; its result future. */
public final class WorkRunner {
    /**
     * Assigned from outside; null until then.
     */
    public ResolvableFuture resultFuture;
}
