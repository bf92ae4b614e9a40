package app.settings;

/**
 * Starts a background job on the task thread; kind and the flag are those of its queue entry.
 */
public final class StartWorkTask implements Runnable {
    public final WorkProcessor processor;
    public final WorkToken token;
    public final LaunchExtras extras;
    public final int kind;
    public final boolean flag;

    /**
     * kind and flag are stored as given; only token and extras reach startWork.
     */
    public StartWorkTask(WorkProcessor processor, WorkToken token, LaunchExtras extras, int kind, boolean flag) {
        this.processor = processor;
        this.token = token;
        this.extras = extras;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        processor.startWork(token, extras);
    }
}
