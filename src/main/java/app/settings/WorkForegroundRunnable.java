package app.settings;

import android.content.Context;
import android.os.Build;

public final class WorkForegroundRunnable implements Runnable {
    public static final int DEFAULT_STATE;
    public final ResultFuture result;
    public final Context context;
    public final ForegroundSource foregroundInfo;
    public final Notifier notifier;
    public final WorkDescription workSpec;
    public final WorkTaskExecutor taskExecutor;

    public WorkForegroundRunnable(
            Context context,
            WorkDescription workSpec,
            Notifier notifier,
            ForegroundSourceImpl foregroundInfo,
            WorkTaskExecutor taskExecutor) {
        this.result = new ResultFuture();
        this.context = context;
        this.workSpec = workSpec;
        this.notifier = notifier;
        this.foregroundInfo = foregroundInfo;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        if (!workSpec.expedited || Build.VERSION.SDK_INT >= 31) {
            result.complete(null);
            return;
        }

        // Expedited work below API 31 is finished through the task queue
        ObservableFuture future = new ResultFuture();
        ((QueuedExecutor) taskExecutor.taskQueue).execute(new SwitchRunnable(this, 26, future));
        future.addListener(new CallbackRunnable(22, this, future, false), (QueuedExecutor) taskExecutor.taskQueue);
    }

    static {
        DEFAULT_STATE = 0;
        WorkLogger.tagWithPrefix("WorkForegroundRunnable");
    }
}
