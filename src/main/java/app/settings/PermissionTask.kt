package app.settings

import androidx.core.app.ActivityCompat
import kotlinx.coroutines.suspendCancellableCoroutine

class PermissionTask(private val owner: RequestTracker, private val key: String) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() = run {
        val activity = owner.activity.reference()
        // If the activity reference is already cleared, no request is sent and this stays
        // suspended until cancelled.
        suspendCancellableCoroutine<Boolean> {
            val callback = TrackedRequest(owner, it)
            // The callback is registered before the request goes out, so an early result still
            // reaches it.
            owner.activeRequests.add(callback)
            it.invokeOnCancellation(LinkAction(owner, 4, callback) as (Throwable?) -> Unit)

            // 5406 is the request code the permission result comes back with
            activity.get()?.let { nonNullActivity ->
                ActivityCompat.requestPermissions(nonNullActivity, arrayOf(key), 5406)
            }
        }
    }
}
