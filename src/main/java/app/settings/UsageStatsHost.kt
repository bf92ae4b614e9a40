package app.settings

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context

/** What a usage-stats source is built from: the context, the usage-access check and a cache. */
class UsageStatsHost(@JvmField val context: Context, @JvmField val rotation: Rotation, @JvmField val cache: Any?)

/** The usage-stats source read from the platform's UsageStatsManager. */
open class UsageStatsSource(@JvmField val usageStats: UsageStatsManager, @JvmField val rotation: Rotation, @JvmField val cache: Any?) {
    /** Each app's time in front within [range] (ms; an app still in front counts to its end), and the apps still in front. */
    fun timeInFront(range: kotlin.ranges.LongRange): Pair<Map<String, Long>, Set<String>> {
        val events = usageStats.queryEvents(range.first, range.last)
        // One Event object is reused, and getNextEvent overwrites it, so its fields are read
        // before the next call.
        val event = UsageEvents.Event()
        val time = HashMap<String, Long>()
        val resumed = HashMap<String, Long>()
        while (events.getNextEvent(event)) {
            when (event.eventType) {
                UsageEvents.Event.ACTIVITY_RESUMED -> {
                    resumed[event.packageName] = event.timeStamp
                    // putIfAbsent gives a resumed app an entry of 0, so getValue on pause or at
                    // the end always finds it.
                    time.putIfAbsent(event.packageName, 0L)
                }
                // A pause with no resume seen in range adds nothing. Otherwise the span since the
                // resume is added: resumed at 1000 and paused at 4000 adds 3000.
                UsageEvents.Event.ACTIVITY_PAUSED -> resumed.remove(event.packageName)?.let { time[event.packageName] = time.getValue(event.packageName) + event.timeStamp - it }
            }
        }
        // Apps still resumed count up to the range's end: resumed at 9000 with the range ending at
        // 10000 adds 1000.
        for ((app, start) in resumed) time[app] = time.getValue(app) + range.last - start
        return time to resumed.keys
    }
}

/** The source used where the first is not. */
class UsageStatsFallback(usageStats: UsageStatsManager, rotation: Rotation, cache: Any?) : UsageStatsSource(usageStats, rotation, cache)

/** Whether the app has usage access. */
interface Rotation

