package app.settings;

/**
 * Stops a background job on the task thread, for the given reason.
 */
public final class StopWorkTask implements Runnable {
    public final WorkProcessor processor;
    public final WorkToken token;
    public final boolean stopInForeground;
    public final int reason;

    public StopWorkTask(WorkProcessor processor, WorkToken token, boolean stopInForeground, int reason) {
        this.processor = processor;
        this.token = token;
        this.stopInForeground = stopInForeground;
        this.reason = reason;
    }

    @Override
    public final void run() {
        // stopInForeground stays on the task; stopWork gets only the token and the reason.
        processor.stopWork(token, reason);
    }
}
