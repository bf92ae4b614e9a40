package app.settings;

/** Takes pending tasks to run. */
public interface LazyWorker {
    /**
     * When and on which thread the task runs is up to the implementation.
     */
    void enqueue(PendingTask task);
}
