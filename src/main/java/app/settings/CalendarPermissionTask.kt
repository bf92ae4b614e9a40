/*
 * Runs as a suspend task: asks the feature's permission requester for calendar read access and
 * calls the feature's denied handler unless the result is granted.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope

class CalendarPermissionTask(private val feature: CalendarFeature) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val state = (feature.permissions as PermissionRequesterImpl).requestPermission("android.permission.READ_CALENDAR")
        // Anything other than a granted permission counts as denied
        if (state != PermissionState.GRANTED) {
            feature.deniedHandler.onPermissionDenied()
        }
    }
}
