package app.settings

import android.media.session.MediaController
import android.os.SystemClock
import dralalio.launcher.usage.stats.UnknownAppUseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.Result
import kotlin.ranges.LongRange

/** The playback tracker's states; each but [Suspended] runs its handler while it lasts. */
sealed class TrackerState {
    object DISABLED : TrackerState()
    object IDLE : TrackerState()

    /** The screen is off; [previous] comes back on a quick resume. */
    class Suspended(@JvmField val previous: TrackerState) : TrackerState()

    /** The next usage check, at [time] (elapsed realtime). */
    class ScheduledState(@JvmField val time: Long) : TrackerState()

    object CheckingState : TrackerState()

    /** A check's usage and the media playing, if any. */
    class CheckResult(@JvmField val usage: UsageInfo, @JvmField val match: PlaybackMatch?) : TrackerState()
}

/** Usage since the session start: screen time in ms, the apps used and those still in front. */
class UsageInfo(@JvmField val time: Long, @JvmField val packages: Set<String>, @JvmField val foreground: Set<String>)

object NoPackages {
    /**
     * One shared empty set for "no packages".
     */
    @JvmField val EMPTY: Set<String> = emptySet()
}

/** A playing media session; [ActiveMatch] knows when it ends. */
open class PlaybackMatch(@JvmField val controller: MediaController)

/**
 * endTime is elapsed realtime, which the result handler waits until.
 */
class ActiveMatch(controller: MediaController, @JvmField val endTime: Long) : PlaybackMatch(controller)

/** Another app's playback, with no known end. */
fun paused(controller: MediaController) = PlaybackMatch(controller)

/** The session's start (wall time); [pending] until its leftover notification is cleared. */
class LastSeen(@JvmField val time: Long) {
    /**
     * A new session starts with its leftover notification still to be cleared.
     */
    @JvmField var pending = true
}

/** Whether the tracker runs, and the usage it reads. */
class TrackerConfig(@JvmField val enabled: Boolean, private val source: UsageStatsSource) {
    /**
     * A missing access or a failed query comes back as a failed Result instead of a throw.
     */
    fun queryUsage(range: LongRange): Result<UsageInfo> = runCatching {
        // A rotation of any other type fails this cast, which is also returned as a failure.
        if (!(source.rotation as RotationImpl).hasAccess()) throw UnknownAppUseException()
        val (time, front) = source.timeInFront(range)
        // Per-app times are summed: {a: 60000, b: 30000} gives 90000 ms with packages {a, b}.
        UsageInfo(time.values.sum(), time.keys, front)
    }
}

/** The tracker's clock. */
interface RealtimeClock {
    /**
     * Counts time since boot, including deep sleep, so waits span the device sleeping.
     */
    fun elapsedRealtime(): Long
}

class SystemRealtimeClock : RealtimeClock {
    override fun elapsedRealtime() = SystemClock.elapsedRealtime()
}

/** The media hook; its callbacks hear playback events. */
class MusicHook {
    @JvmField val callbacks = ArrayList<PlaybackListener>()
}

interface TrackedItem
interface ItemInfo
interface ChangeEvent

/** What the playback tracker hears besides the device-use events and card actions. */
interface PlaybackListener {
    fun onItemChanged(item: TrackedItem, info: ItemInfo, flag: Boolean)
    fun onSessionEvent(eventType: Int, shortcut: ShortcutConfig)
    fun onSetChanged(result: BadgeResult, added: List<Any?>, removed: List<Any?>, updated: Collection<Any?>, unchanged: Collection<Any?>, flag: Boolean, flag2: Boolean)
    fun onChanged(event: ChangeEvent)
    fun onSetsChanged(added: Set<Any?>, removed: Set<Any?>, kept: Set<Any?>)
}

/** The apps the tracker follows, by package. */
class TrackedApps(apps: List<TrackedApp>) : BadgeResult(), Iterable<TrackedApp> by apps

class TrackedApp(@JvmField val appInfo: String)

object ThresholdUtil {
    /** Time from [usage] (ms) to the next of the tracker's thresholds; past the last, to the next full hour. */
    fun nextInterval(usage: Long): Long {
        val minute = 60_000L
        // The comparison is strict, so a threshold already reached is passed over. With thresholds
        // 15 and 30, usage 20 min waits 10 min and usage 30 min waits until 60 min. Usage 60 min
        // waits until 120 min. For usage of 0 or more, the interval is always positive.
        val next = PlaybackTracker.thresholds.firstOrNull { it * minute > usage }?.times(minute) ?: ((usage / (60 * minute) + 1) * 60 * minute)
        return next - usage
    }
}

/** A tracker state's body, run on the tracker's scope until the state changes. */
abstract class TrackerHandler {
    abstract suspend fun run()
}

/**
 * The returned job is what cancels the handler's body.
 */
fun CoroutineScope.launch(handler: TrackerHandler): Job = launch { handler.run() }

class DisabledHandler(private val tracker: PlaybackTracker) : TrackerHandler() {
    /**
     * Disabling only drops a pending poll and schedules nothing.
     */
    override suspend fun run() = tracker.cancelPendingPoll()
}

/** A new session: the first check comes at the first threshold the usage so far has not reached. */
class IdleHandler(private val tracker: PlaybackTracker) : TrackerHandler() {
    /**
     * The session's usage so far sets the first check.
     */
    override suspend fun run() = tracker.scheduleNextCheck(PlaybackTracker.refreshUsage(tracker).time)
}

class ScheduledHandler(private val state: TrackerState.ScheduledState, private val tracker: PlaybackTracker) : TrackerHandler() {
    override suspend fun run() {
        // A time already past gives a delay of 0 or less, which returns at once, so an overdue
        // check runs right away.
        delay(state.time - SystemClock.elapsedRealtime())
        tracker.setState(TrackerState.CheckingState)
    }
}

class CheckingHandler(private val state: TrackerState.CheckingState, private val tracker: PlaybackTracker) : TrackerHandler() {
    /**
     * Whatever the check finds becomes the next state.
     */
    override suspend fun run() = tracker.setState(PlaybackTracker.findActivePlayback(tracker, PlaybackTracker.refreshUsage(tracker)))
}

/**
 * A tracked app's playback defers the reminder to its end; otherwise the session's screen time
 * is posted (notification 2 on the usage-breaker channel) and the next check scheduled.
 */
class ResultHandler(private val result: TrackerState.CheckResult, private val tracker: PlaybackTracker) : TrackerHandler() {
    override suspend fun run() {
        val match = result.match
        if (match is ActiveMatch) {
            // If the end has already passed, this returns at once.
            delay(match.endTime - SystemClock.elapsedRealtime())
            tracker.setState(TrackerState.CheckingState)
            // While tracked playback lasts, no reminder is posted.
            return
        }
        // Usage that can't be read (no usage access) is 0: its alert shows instead of a reminder.
        if (result.usage.time > 0) {
            // Set before posting, so the new notification is the one to clear later.
            tracker.lastSeen.pending = true
            // Whole minutes, truncated: 125000 ms posts 2.
            tracker.host.notifyScreenTime((result.usage.time / 60_000L).toInt())
        }
        // With usage 0, the next check comes at the first threshold.
        tracker.scheduleNextCheck(result.usage.time)
    }
}
