package app.settings;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

/** A coroutine launched in a UiScope (PromptRenderer.launch), cancelled through its job. */
public final class LaunchedTask implements Disposable {
    public final Job job;

    public LaunchedTask(Job job) {
        this.job = job;
    }

    @Override
    public void cancel(CancellationException cause) {
        // A null cause makes the job use its default cancellation exception.
        job.cancel(cause);
    }
}
