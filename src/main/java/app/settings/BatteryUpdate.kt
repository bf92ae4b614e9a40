package app.settings

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.text.format.DateFormat
import android.widget.ImageView
import android.widget.TextView
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The clock widget preview's live part: each second the battery level (text and icon level, the
 * text faded in the first time) and, from the second tick on, the clock and date of that instant.
 */
class BatteryUpdate(
    private val batteryText: TextView,
    private val status: Ref.ObjectRef<Intent?>,
    private val shown: BooleanState,
    private val preview: ContainerRef,
    private val batteryIcon: ImageView,
    private val calendar: Calendar,
    private val clock: TextView,
    private val notice: MigrationNotice,
    private val ticks: IntHolder,
    private val date: TextView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stops once the preview's scope is cancelled, whatever happens to the scope passed in.
        while (preview.scope.isActive) {
            // The sticky battery broadcast: registering no receiver only reads it.
            status.element = clock.context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val level = status.element?.let {
                // Level as a percentage of scale, rounded down: level 45 of scale 200 gives 22.
                // Missing extras count as 100, and no broadcast gives 100%.
                it.getIntExtra(BatteryManager.EXTRA_LEVEL, 100) * 100 / it.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
            } ?: 100
            batteryText.text = "$level%"
            batteryIcon.setImageLevel(level)
            // The text fades in only once; later passes only update it.
            if (!shown.enabled) {
                shown.enabled = true
                batteryText.animate().alpha(1f)
            }
            // Post-increment: with a count starting at 0, the first two passes leave the clock and
            // date unchanged.
            if (ticks.value++ > 1) {
                calendar.timeInMillis = System.currentTimeMillis()
                clock.text = DateFormat.format(notice.clockState.timeFormat, calendar)
                date.text = DateFormat.format(notice.clockState.dateFormat, calendar)
            }
            delay(1000)
        }
    }
}
