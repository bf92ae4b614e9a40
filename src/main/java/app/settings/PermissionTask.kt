package app.settings

import kotlinx.coroutines.suspendCancellableCoroutine

class PermissionTask(private val owner: PermissionOwner, private val key: String) {

    suspend operator fun invoke() = run {
        val activity = owner.appearance.reference()
        // If the activity reference is already cleared, no request is sent and this stays
        // suspended until cancelled.
        suspendCancellableCoroutine<Boolean> {
            val callback = PermissionCallback(owner, it)
            // The callback is registered before the request goes out, so an early result still
            // reaches it.
            owner.callbacks.register(callback)
            it.invokeOnCancellation(LinkAction(owner, 4, callback))

            // 5406 is the request code the permission result comes back with
            activity.get()?.let { nonNullActivity ->
                CoroutineUtils.requestPermissions(nonNullActivity, arrayOf(key), 5406)
            }
        }
    }
}
