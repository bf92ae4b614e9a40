/*
 * Shows an offer countdown on a text view, refreshing it once per second until endTime passes. The
 * outer loop recomputes the remaining seconds from the wall clock, and 100 local ticks follow each
 * re-sync.
 */
package app.settings

import dralalio.launcher.R
import kotlinx.coroutines.delay
import java.text.DecimalFormat
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun countdown(
    endTime: Long,
    holder: PurchaseAdapter,
    binding: CountdownHolder
) {
    // Pads each field to two digits, so 7 becomes "07".
    val format = DecimalFormat("00")

    var lastDays = 0
    var daysString: String? = null

    while (true) {
        // Re-sync the remaining time with the clock every 100 ticks
        var diffSeconds = ((endTime - System.currentTimeMillis()) / 1000L).coerceAtLeast(0L)
        repeat(100) {
            val seconds = diffSeconds % 60
            val duration = diffSeconds.toDuration(DurationUnit.SECONDS)
            val minutes = duration.inWholeMinutes % 60
            val hours = duration.inWholeHours % 24
            val days = duration.inWholeDays.toInt()

            val rootText = buildString {
                // Beyond three days the days part is a plural string, rebuilt only when the day
                // count changes, followed by hh:mm:ss, e.g. 05:03:09.
                if (days > 3) {
                    if (days != lastDays) {
                        lastDays = days
                        daysString = String.format(
                            holder.context.resources.getQuantityString(R.plurals.duration_days_shortest, days),
                            days
                        )
                    }

                    append(daysString)
                    append(" ")

                    val hms = "${format.format(hours)}:${format.format(minutes)}:${format.format(seconds)}"
                    append(hms)
                } else {
                    // Up to three days, hours absorb the days, so 2 days 3 hours shows as 51.
                    val hoursInDay = hours + days * 24
                    append(format.format(hoursInDay))
                    append(":")
                    append(format.format(minutes))
                    append(":")
                    append(format.format(seconds))
                }
            }
            binding.textView.text = holder.context.getString(R.string.purchase_pro_offer_ends_in, rootText)
            // A past endTime is clamped to zero, so zero is shown once and the function returns.
            val isFinished = diffSeconds == 0L
            if (isFinished) {
                return
            }
            delay(1000L)
            diffSeconds--
        }
    }
}
