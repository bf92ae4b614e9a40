/*
 * Single-method interface that schedules a ConnectionTask and returns the ScheduledFuture for it.
 */
package app.settings;

import java.util.concurrent.ScheduledFuture;

public interface TaskScheduler
{
    ScheduledFuture schedule(final ConnectionTask p0);
}
