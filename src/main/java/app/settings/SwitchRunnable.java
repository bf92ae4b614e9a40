package app.settings;

import androidx.work.impl.utils.futures.SettableFuture;

/** WorkForegroundRunnable's main-thread step (kind 26): asks the worker for its ForegroundInfo unless the work was cancelled. */
final class SwitchRunnable implements Runnable {
    private final WorkForegroundRunnable owner;
    private final SettableFuture future;

    /**
     * The kind is not stored; only the owner and the future are kept.
     */
    SwitchRunnable(WorkForegroundRunnable owner, int kind, SettableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        // Checked first, so cancelled work asks the worker for no foreground info. cancel(true)
        // allows an interrupt.
        if (owner.result.isCancelled()) future.cancel(true);
        else future.setFuture(owner.worker.getForegroundInfoAsync());
    }
}
