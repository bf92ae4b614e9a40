/*
 * A resolvable future tied to a task scheduled at construction: the scheduler's ScheduledFuture
 * becomes delegate, which supplies delay and ordering, and once this future completes, afterDone
 * cancels delegate, interrupting it only if this future was cancelled with interruption.
 */
package app.settings;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTaskFuture extends androidx.concurrent.futures.AbstractResolvableFuture implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public ScheduledTaskFuture(TaskScheduler scheduler) {
        delegate = scheduler.schedule(new ConnectionTask(16, this));
    }

    @Override
    public final void afterDone() {
        delegate.cancel(wasInterrupted());
    }

    @Override
    public final int compareTo(Object other) {
        return delegate.compareTo((Delayed) other);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return delegate.getDelay(unit);
    }
}
