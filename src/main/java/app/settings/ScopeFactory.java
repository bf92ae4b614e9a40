package app.settings;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Coroutine scopes.
 */
public final class ScopeFactory {
    /**
     * A child scope of the parent: it is cancelled with the parent, and cancelling it or a
     * failure in it leaves the parent running.
     */
    public static CoroutineScope createScope(CoroutineScope parent) {
        CoroutineContext context = parent.getCoroutineContext();
        // Null when the parent has no job; the supervisor then has no parent and is never
        // cancelled with it.
        Job parentJob = (Job) context.get(Job.Key);
        // plus replaces the parent's job with the supervisor and keeps the other context elements.
        return CoroutineScopeKt.CoroutineScope(context.plus(SupervisorKt.SupervisorJob(parentJob)));
    }
}
