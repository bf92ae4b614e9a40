package app.settings;

import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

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

    /**
     * Suspends until runner's executor runs the step, then gives back value; a frame resumed
     * through HelpDialogContinuation (sign bit in its label) gets its stored result.
     */
    public static Object runTask(TaskRunner runner, Object value, Object b, Object c, Object d, Continuation completion) {
        // A set sign bit marks a frame being resumed after it suspended. The bit is cleared and
        // the stored result returned instead of scheduling the step again.
        if (completion instanceof HelpDialogContinuation && (((HelpDialogContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            HelpDialogContinuation frame = (HelpDialogContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
            return frame.result;
        }
        // First entry: a new frame is resumed with value on the runner's executor, and the caller
        // suspends until that happens.
        HelpDialogContinuation frame = new HelpDialogContinuation(runner, completion);
        runner.execute(() -> frame.resumeWith(value));
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
