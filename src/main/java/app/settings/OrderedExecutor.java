package app.settings;

/** An executor running its tasks one after another; TaskDispatcher kinds 0 and 20 start the next. */
public interface OrderedExecutor {
    /**
     * Starts the next queued task, so tasks run one after another.
     */
    void scheduleNext();
}
