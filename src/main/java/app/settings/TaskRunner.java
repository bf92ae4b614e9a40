package app.settings;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the executor it is given.
 */
public class TaskRunner {
    public final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
