package app.settings

import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Process
import android.os.SystemClock
import dralalio.launcher.usage_breaker.UsageBreakerActivity
import java.util.Calendar
import kotlin.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One run of the usage breaker. It reads the app in front from the usage events and listens to the
 * breaker notifications ([notifier]); while a limited app is in front, [state] is an
 * [ActiveBreakerState] and the controller shows the prompt.
 */
class UsageBreaker(
    uiHost: UsageBreakerController,
    @JvmField val breakerRegistry: BreakerRegistryImpl,
    usageRepository: Any?,
    @JvmField val settings: BadgeQuery,
    analyticsLogger: Any?,
    notifier: NotifierImpl,
    foregroundTracker: ForegroundTrackerImpl,
    workExecutor: Any?,
) {
    @JvmField val notifier = notifier
    @JvmField val foregroundTracker = foregroundTracker
    /**
     * Null while no prompt is active; the loop starts a prompt only from null.
     */
    @JvmField var state: Any? = null

    /** Until when (elapsed realtime) the prompt is snoozed. */
    @JvmField var snoozedUntil = 0L

    private val host = uiHost

    /**
     * Every [CHECK_INTERVAL] the app in front is looked up in the usage events: a limited app's
     * usage today goes to the controller's usage check, and, unless snoozed, its prompt shows.
     */
    private val job = MainScope().launch {
        // The app found in front at the previous check; null at the start and after a check that
        // found none.
        var last: AppUsage? = null
        while (true) {
            val usage = foregroundUsage()
            // When the app in front changes or leaves, the previous app's usage is reported once
            // more with true, before the new app is checked.
            last?.takeIf { it.label != usage?.label }?.let { host.runUsageCheck(it, true) }
            if (usage != null) {
                host.runUsageCheck(usage, false)
                // Only one prompt runs at a time. While snoozedUntil is still 0 this test always
                // passes, because elapsed realtime is never negative.
                if (state == null && SystemClock.elapsedRealtime() >= snoozedUntil) {
                    state = ActiveBreakerState(usage, null)
                    // monitorUsage runs as a child of this loop, so cancelling the job in release
                    // stops it too.
                    launch { host.monitorUsage() }
                }
            }
            last = usage
            // Ten seconds between checks. delay is cancellable, so release ends the loop here.
            delay(CHECK_INTERVAL)
        }
    }

    /** The limited app in front, with its time in front since midnight; null for none. */
    private fun foregroundUsage(): AppUsage? {
        val source = host.usageSource
        // Without usage access nothing is read, so no usage is reported and no prompt shows.
        if (!(source.rotation as RotationImpl).hasAccess()) return null
        // The window runs from midnight today, in the device's time zone, to now.
        val (time, front) = source.timeInFront(Calendar.getInstance().apply { TimeUtils.clearTime(this) }.timeInMillis..System.currentTimeMillis())
        // Takes the first app in front that has a usage limit; getValue throws
        // NoSuchElementException if that app has no time entry.
        val app = front.firstOrNull { it in (settings as BadgeQueryImpl).usageState.entries } ?: return null
        return AppUsage(0, 0, app, time.getValue(app))
    }

    /**
     * Each instance adds itself to the registry and to three listener sets as soon as it is built.
     */
    init {
        breakerRegistry.breakers.add(this)
        foregroundTracker.listeners.register(this)
        notifier.listeners.register(this)
        (settings as BadgeQueryImpl).listeners.register(this)
    }

    /** The prompt was answered by leaving the app. */
    fun finish() {
        state = null
    }

    fun snooze(delay: Duration) {
        // Elapsed realtime keeps counting during sleep and ignores wall-clock changes, so a
        // five-minute snooze ends 300000 ms later.
        snoozedUntil = SystemClock.elapsedRealtime() + delay.inWholeMilliseconds
        state = null
    }

    /** A timed limit snoozes until its deadline. */
    fun perform(action: SnoozeAction) {
        // The deadline must be on the elapsed-realtime clock, because the loop compares
        // snoozedUntil against that clock.
        snoozedUntil = action.limit.deadline
        state = null
    }

    fun release() {
        // Stops the loop and any monitorUsage it launched; the breaker stays in the registry and
        // in the listener sets.
        job.cancel()
        state = null
    }

    companion object {
        /**
         * Milliseconds between foreground checks.
         */
        const val CHECK_INTERVAL = 10_000L
    }
}

/** The breaker's state while [usage] is over [limit]. */
class ActiveBreakerState(@JvmField val usage: AppUsage, @JvmField val limit: Any?)

/** A limit that ends at [deadline] (elapsed realtime). */
class TimedLimit(@JvmField val deadline: Long)

class SnoozeAction(@JvmField val limit: TimedLimit)

/** What each usage breaker is built from, its notifier and its foreground tracker among them. */
class BreakerDependencies(
    @JvmField val registry: BreakerRegistryImpl,
    @JvmField val appSettings: Any?,
    @JvmField val badgeQuery: BadgeQuery,
    @JvmField val logger: Any?,
    @JvmField val notifier: NotifierImpl,
    @JvmField val foregroundTracker: ForegroundTrackerImpl,
    @JvmField val executor: Any?,
)

/** Tells its listeners which app is in the foreground. */
class ForegroundTrackerImpl {
    @JvmField val listeners = ListenerSet<Any>()
}

/** Posts the breaker's notifications; its listeners hear their buttons. */
class NotifierImpl {
    @JvmField val listeners = ListenerSet<Any>()
}

/** The running usage breakers; exiting an app goes back to the home screen. */
interface BreakerRegistry

class BreakerRegistryImpl(private val context: Context) : BreakerRegistry {
    @JvmField val breakers = ArrayList<UsageBreaker>()

    fun exitApp(animate: Boolean) {
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is not
        // an activity.
        context.startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The launcher's item sets as the breaker reads them: [usageState] holds the usage limits. */
class BadgeQueryImpl(@JvmField val usageState: BadgeResult, @JvmField val trackedKeys: TrackedApps) : BadgeQuery {
    @JvmField val listeners = ListenerSet<Any>()

    /**
     * Returns the live set itself, not a copy, so toggleLimit changes are visible through it.
     */
    override fun query() = usageState

    fun addListener(listener: BadgeListener) = listeners.register(listener)

    fun removeListener(listener: Any) = listeners.unregister(listener)

    fun register(listener: PlaybackListener) = listeners.register(listener)

    /** Limits the app (or lifts its limit), keeps the limited apps in [prefs] and turns the breaker on while any is limited. */
    fun toggleLimit(prefs: SharedPreferences, packageName: String) {
        // remove returns false when the app was not limited, so one call toggles: it removes the
        // app if present and adds it otherwise.
        if (!usageState.entries.remove(packageName)) usageState.entries.add(packageName)
        // The enable switch follows the set: on while at least one app is limited, off once the
        // set is empty.
        prefs.edit().putStringSet(LIMITED_APPS, usageState.entries.map { it.toString() }.toSet())
            .putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", usageState.entries.isNotEmpty()).apply()
        // Only listeners that are BadgeListeners hear the change; other listeners in the set are
        // skipped.
        for (listener in listeners) (listener as? BadgeListener)?.onStateChanged(usageState, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), false, false)
    }

    companion object {
        /**
         * The preference key of the stored limited apps; renaming it would leave the saved set
         * unread.
         */
        const val LIMITED_APPS = "dralalio.launcher.key.USAGE_BREAKER_APPS"
    }
}

/** Hears changes of the launcher's item sets. */
interface BadgeListener {
    fun onStateChanged(result: BadgeResult, items: List<*>, visibleItems: List<*>, added: Collection<*>, removed: Collection<*>, isFirstLoad: Boolean, animate: Boolean)
}

interface AppSetListener {
    fun onSetsChanged(added: Set<*>, removed: Set<*>, changed: Set<*>)
}

/** Hears the Pro state change. */
interface UsageStatsListener {
    fun onUsageStatsChanged(change: ProState)
}

/** Whether the app has usage access (the usage-stats app op). */
class RotationImpl(private val context: Context) : Rotation {
    /**
     * The !! throws when AppOpsManager is unavailable. checkOpNoThrow returns a mode instead of
     * throwing, and only MODE_ALLOWED counts as access.
     */
    fun hasAccess() = context.getSystemService(AppOpsManager::class.java)!!
        .checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
}

interface LauncherOptions

/** In test mode the breaker records nothing, goes home instead of exiting and reminds after five seconds. */
class LauncherOptionsImpl(@JvmField val isTestMode: Boolean) : LauncherOptions

interface AnalyticsTracker

class AnalyticsTrackerImpl(@JvmField val profileId: Int) : AnalyticsTracker

/** The usage of each app while its session runs. */
class UsageRepository {
    @JvmField val sessions = HashMap<Long, AppUsage>()

    fun update(usage: AppUsage, sessionEnded: Boolean) {
        // Ended sessions are dropped, so sessions holds only the running ones, keyed by appUseId;
        // a later update of a session replaces the earlier one.
        if (sessionEnded) sessions.remove(usage.appUseId) else sessions[usage.appUseId] = usage
    }
}

/** The breaker's audio: the focus it holds while its prompt shows. */
class PreferenceStore(context: Context) {
    @JvmField val audioManager: AudioManager? = context.getSystemService(AudioManager::class.java)
    /**
     * A transient gain: other apps are expected to pause only while the focus is held, then carry
     * on.
     */
    @JvmField val focusRequest: AudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build()
}

/** Writes a duration in hours and minutes: "1 h 5 min", "45 min". */
class DurationFormatter(@JvmField val units: Int) {
    companion object {
        @JvmStatic
        fun format(formatter: DurationFormatter, millis: Long, from: Int, to: Int): String {
            // Whole minutes, rounded down: 3900000 ms is 65 minutes, written "1 h 5 min"; 59999 ms
            // gives "0 min".
            val minutes = millis / 60_000
            return if (minutes >= 60) "${minutes / 60} h ${minutes % 60} min" else "$minutes min"
        }
    }
}

/** A usage event: its type, profile, app, start (wall time) and duration in milliseconds. */
class UsageEvent(@JvmField val type: Int, @JvmField val profileId: Int, @JvmField val appId: Long, @JvmField val startTime: Long, @JvmField val duration: Long)

/** The usage events, in a database of their own; written on [dispatcher]. */
class UsageEventStore(context: Context) : SQLiteOpenHelper(context, "usage_events.db", null, 1) {
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * AUTOINCREMENT makes SQLite never reuse the id of a deleted row.
     */
    override fun onCreate(db: SQLiteDatabase) = db.execSQL(
        "CREATE TABLE UsageEvent (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, profileId INTEGER, appId INTEGER, startTime INTEGER, duration INTEGER)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun insert(event: UsageEvent) {
        // insertOrThrow throws SQLException on failure instead of returning -1.
        writableDatabase.insertOrThrow("UsageEvent", null, ContentValues().apply {
            put("type", event.type)
            put("profileId", event.profileId)
            put("appId", event.appId)
            put("startTime", event.startTime)
            put("duration", event.duration)
        })
    }
}

interface OverlayHost

enum class PromptType { USAGE_BREAKER }

/** The buttons of the usage breaker's prompt. */
enum class PromptResult { EXIT, SNOOZE, GO_HOME }

/** The usage breaker's prompt: the usage so far, the time left on a timed limit, and the snooze delay. */
class UsageBreakerPrompt(
    @JvmField val controller: UsageBreakerController,
    @JvmField val label: String,
    val timer: Duration?,
    @JvmField val formatter: DurationFormatter,
    val reminderDelay: Duration,
)

/** Shows a prompt in UsageBreakerActivity and waits for the button the user presses there. */
class OverlayHostImpl(private val context: Context) : OverlayHost {
    @JvmField var prompt: UsageBreakerPrompt? = null
    private var answer: CompletableDeferred<PromptResult?>? = null

    suspend fun showPrompt(type: PromptType, prompt: UsageBreakerPrompt): PromptResult? {
        // A new deferred for each prompt, so each showPrompt call waits only for its own answer.
        val answer = CompletableDeferred<PromptResult?>()
        this.prompt = prompt
        this.answer = answer
        // Set before the activity starts, so UsageBreakerActivity finds this host through shown.
        shown = this
        // The context need not be an activity, so the prompt starts in a new task.
        context.startActivity(Intent(context, UsageBreakerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return answer.await()
    }

    /** The button pressed; null when the prompt was closed without one. */
    fun answer(result: PromptResult?) {
        // complete has no effect on a deferred that is already completed, so only the first answer
        // reaches the caller; a null answer resumes it with null.
        answer?.complete(result)
        prompt = null
        // Cleared after the answer, so the activity no longer reaches this host.
        shown = null
    }

    companion object {
        /** The host whose prompt UsageBreakerActivity shows. */
        @JvmStatic var shown: OverlayHostImpl? = null
    }
}
