package app.settings;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * The worker that runs a delegate worker while its constraints hold: its lock, whether the
 * constraints went unmet, and its result future (TaskDispatcher kind 5).
 */
public final class ConstraintTrackingWorker {
    public final Object RpjTT9qkTvmJzD = new Object();
    public volatile boolean DMLVOjGYu35RQ4ksIsiUAhkFnnGIP;
    public final ResolvableFuture TRw0P5bShuQ4PHmb8CThuAZKFs4AG = ResolvableFuture.create();
}
