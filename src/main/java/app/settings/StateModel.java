package app.settings;

/**
 * A state whose update runs on its executor (TaskRunnable's other kinds post it there).
 */
public final class StateModel {
    public final TaskQueue executor;
    public final Runnable update;

    public StateModel(TaskQueue executor, Runnable update) {
        this.executor = executor;
        this.update = update;
    }

    /** Runs tasks later, in the order posted. */
    public interface TaskQueue {
        /**
         * Tasks run in posting order, so updates posted in sequence apply in sequence.
         */
        void post(Runnable task);
    }

    /** Kind 6: runs the model's update. */
    public static final class IndexedRunnable implements Runnable {
        public final int kind;
        public final StateModel model;

        public IndexedRunnable(int kind, StateModel model) {
            this.kind = kind;
            this.model = model;
        }

        @Override
        public void run() {
            // The update runs on the calling thread. The kind is not checked, so any kind runs it.
            this.model.update.run();
        }
    }
}
