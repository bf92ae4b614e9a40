/*
 * Completes a result future for a WorkManager job. Non-expedited work, or any work on API 31 and
 * later, completes it at once with null. Otherwise the work is handed to the main-thread executor
 * along with a second future whose listener also runs there.
 */
package app.settings;

import android.content.Context;
import android.os.Build;
import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WorkForegroundUpdater;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class WorkForegroundRunnable implements Runnable {
    public static final int DEFAULT_STATE;
    /**
     * Created in the constructor, so each instance has its own future; run sets it directly only
     * on the early-return path.
     */
    public final SettableFuture<Void> result;
    public final Context context;
    public final ForegroundUpdater foregroundUpdater;
    public final ListenableWorker worker;
    public final WorkSpec workSpec;
    public final TaskExecutor taskExecutor;

    public WorkForegroundRunnable(
            Context context,
            WorkSpec workSpec,
            ListenableWorker worker,
            WorkForegroundUpdater foregroundUpdater,
            TaskExecutor taskExecutor) {
        this.result = SettableFuture.create();
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        if (!workSpec.expedited || Build.VERSION.SDK_INT >= 31) {
            result.set(null);
            return;
        }

        // Expedited work below API 31 is finished through the task queue
        SettableFuture future = SettableFuture.create();
        taskExecutor.getMainThreadExecutor().execute(new SwitchRunnable(this, 26, future));
        // The listener is added after the post; a future that is already done still runs a
        // listener added later, so this order doesn't lose the callback.
        future.addListener(new CallbackRunnable(22, this, future, false), taskExecutor.getMainThreadExecutor());
    }

    static {
        DEFAULT_STATE = 0;
        androidx.work.Logger.tagWithPrefix("WorkForegroundRunnable");
    }
}
