package app.settings;

import androidx.work.ForegroundInfo;
import java.util.concurrent.Future;

/** WorkForegroundRunnable's listener (kind 22): hands the worker's ForegroundInfo to the updater, or fails the step. */
final class CallbackRunnable implements Runnable {
    private final WorkForegroundRunnable owner;
    private final Future future;

    CallbackRunnable(int kind, WorkForegroundRunnable owner, Future future, boolean unused) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        try {
            ForegroundInfo info = (ForegroundInfo) future.get();
            // A null ForegroundInfo from an important worker is an error, which the catch below
            // turns into the step's failure.
            if (info == null) throw new IllegalStateException("Worker was marked important (" + owner.workSpec.workerClassName + ") but did not provide ForegroundInfo");
            owner.result.setFuture(owner.foregroundUpdater.setForegroundAsync(owner.context, owner.worker.getId(), info));
        } catch (Throwable t) {
            owner.result.setException(t);
        }
    }
}
