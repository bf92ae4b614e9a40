package app.settings;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * The worker that runs a delegate worker while its constraints hold: its lock, whether the
 * constraints went unmet, and its result future (TaskDispatcher kind 5).
 */
public final class ConstraintTrackingWorker {
    /**
     * Guards checks and updates of the delegate's state.
     */
    public final Object lock = new Object();
    /**
     * Volatile, so a change from another thread is seen without the lock.
     */
    public volatile boolean areConstraintsUnmet;
    public final ResolvableFuture future = ResolvableFuture.create();
}
