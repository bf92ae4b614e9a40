/*
 * Runs a media-usage tracker as a state machine: each setState stores the new state and, through
 * applyState, cancels the current job and launches the handler coroutine for that state. Suspended
 * states launch nothing. They wrap the state they interrupted so that a later resume can restore
 * it. Listener callbacks reset, suspend or resume the machine. The companion helpers query usage
 * since lastSeen and scan active media sessions to estimate when tracked playback will end.
 */
package app.settings

import android.media.MediaMetadata
import android.media.session.PlaybackState
import android.os.SystemClock
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.usage.stats.UnknownAppUseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PlaybackTracker(
    internal val host: UsageBreakerController,
    private val stateStore: DefaultObserverSet,
    private val scope: CoroutineScope,
    private val settings: BadgeQueryImpl,
    private val config: TrackerConfig,
    private val timer: RealtimeClock,
    private val listeners: MusicHook,
    private val settingsRepo: CardActionController,
) : PlaybackListener, SessionListener, ResultFilter {

    /**
     * The initial state comes from config.enabled. The init block below may wrap it in Suspended
     * before the first applyState call launches anything.
     */
    private var state: TrackerState = if (config.enabled) {
        TrackerState.IDLE
    } else {
        TrackerState.DISABLED
    }

    // Start suspended unless the store reports mode 1
    init {
        if (stateStore.mode != 1) {
            state = TrackerState.Suspended(state)
        }
    }

    private val trackedKeys = settings.trackedKeys

    /**
     * Derived from trackedKeys. It is rebuilt in onSetChanged, so membership checks in
     * onSessionEvent follow changes to that set.
     */
    private var activePackages = collectActivePackages()
    /**
     * Its time is the start of the range that refreshUsage queries.
     */
    internal var lastSeen = LastSeen(System.currentTimeMillis())
    private var pollJob: Job? = null

    // Time of the last suspension; resuming more than 10 minutes later restarts tracking
    private var lastUpdateTime = 0L

    /**
     * Listeners are registered first. applyState then launches the handler for the starting state,
     * or none if that state is Suspended.
     */
    init {
        stateStore.listeners.register(this)
        listeners.callbacks.add(this)
        settings.register(this)
        (settingsRepo as PlaylistStore).state.items.add(this)
        applyState(state)

        // Clear any leftover notification
        host.notifications.cancel(null, 2)
    }

    private fun collectActivePackages(): Set<String> {
        return trackedKeys.map { it.appInfo }.toSet()
    }

    override fun onItemChanged(item: TrackedItem, info: ItemInfo, flag: Boolean) {
    }

    override fun onSessionEvent(eventType: Int, shortcut: ShortcutConfig) {
        // A reset happens for event 1 on a package derived from trackedKeys, or for event 8 only
        // while the machine is exactly IDLE.
        if ((shortcut.packageName in activePackages && eventType == 1) ||
            (eventType == 8 && state == TrackerState.IDLE)
        ) {
            resetState()
        }
    }

    override fun onSetChanged(
        result: BadgeResult,
        added: List<Any?>,
        removed: List<Any?>,
        updated: Collection<Any?>,
        unchanged: Collection<Any?>,
        flag: Boolean,
        flag2: Boolean
    ) {
        // Only changes to the trackedKeys set itself rebuild the package set. Changes to other
        // sets are ignored.
        if (result == trackedKeys) {
            activePackages = collectActivePackages()
        }
    }

    override fun onEvent(appCount: Int, screenOnDelta: Long, now: Long) {
        val prev = state

        when (NotificationHelper.classify(appCount)) {
            0 -> {
                val dt = now - lastUpdateTime
                // lastUpdateTime starts at 0, so the first resume event always takes this branch.
                // Example: a suspension at 1,000,000 followed by a resume at 1,700,000 gives a dt
                // of 700,000, which is over 600,000, so tracking restarts.
                if (dt > 10 * 60 * 1000L) { // 10 minutes
                    // The new query window starts five minutes before screenOnDelta. It covers a
                    // little time before the resume.
                    lastSeen = LastSeen(screenOnDelta - 5 * 60 * 1000L) // Go back 5 minutes
                    cancelPendingPoll()
                    resetState()
                } else if (prev is TrackerState.Suspended) {
                    // This unwraps one Suspended layer. A second suspension while already
                    // suspended adds another layer, because prev is wrapped again.
                    setState(prev.previous)
                }
            }

            1 -> {
                setState(TrackerState.Suspended(prev))
                lastUpdateTime = now
            }
        }
    }

    override fun matches(button: ActionButton, sequence: CharSequence?): Boolean {
        return false
    }

    override fun onChanged(event: ChangeEvent) {
    }

    override fun onSetsChanged(added: Set<Any?>, removed: Set<Any?>, kept: Set<Any?>) {
    }

    fun cancelPendingPoll() {
        // The pending flag guards the cancel, so repeated calls cancel notification 2 at most once
        // per pending poll.
        if (lastSeen.pending) {
            lastSeen.pending = false
            host.notifications.cancel(null, 2)
        }
    }

    fun setState(newState: TrackerState) {
        state = newState
        applyState(state)
    }

    fun scheduleNextCheck(delay: Long) {
        // Scheduling is ignored in every other state. The deadline uses elapsed realtime, so
        // changes to the wall clock do not move it.
        if (state is TrackerState.IDLE || state is TrackerState.CheckResult) {
            val checkInterval = ThresholdUtil.nextInterval(delay)
            setState(TrackerState.ScheduledState(timer.elapsedRealtime() + checkInterval))
        }
    }

    fun resetState() {
        // DISABLED, also while suspended, is never left through a reset.
        var inner = state
        // The loop walks through all nested Suspended layers to reach the real state.
        while (inner is TrackerState.Suspended) inner = inner.previous
        if (inner is TrackerState.DISABLED) {
            return
        }

        setState(TrackerState.IDLE)
    }

    private fun applyState(newState: TrackerState) {
        // Cancelling the old job first keeps at most one handler job running at a time.
        pollJob?.cancel()

        pollJob = when (newState) {
            is TrackerState.DISABLED -> scope.launch(handler = DisabledHandler(this))
            is TrackerState.IDLE -> scope.launch(handler = IdleHandler(this))
            is TrackerState.ScheduledState -> scope.launch(handler = ScheduledHandler(newState, this))
            is TrackerState.CheckingState -> scope.launch(handler = CheckingHandler(newState, this))
            is TrackerState.CheckResult -> scope.launch(handler = ResultHandler(newState, this))
            is TrackerState.Suspended -> {
                // While suspended, any pending notification is cleared and no job runs until the
                // next setState.
                cancelPendingPoll()
                null
            }
        }
    }

    companion object {
        val thresholds = longArrayOf(
            5L,
            10L,
            20L,
            30L,
            45L,
            60L,
            90L,
            120L,
            180L,
            240L,
        )

        /**
         * The query covers the range from lastSeen.time up to the current wall-clock time. On
         * failure it dispatches the usage-permission alert and returns empty usage with zero time,
         * so callers still get a value.
         */
        suspend fun refreshUsage(tracker: PlaybackTracker): UsageInfo {
            val current = System.currentTimeMillis()
            val range = tracker.lastSeen.time until current
            return tracker.config.queryUsage(range).getOrElse { e ->
                e as UnknownAppUseException
                tracker.host.alerts.dispatch(OnboardingFlag.USAGE_BREAKER_NO_USAGE_PERMISSION, tracker.host)
                UsageInfo(0L, NoPackages.EMPTY, NoPackages.EMPTY)
            }
        }

        fun findActivePlayback(
            tracker: PlaybackTracker,
            usage: UsageInfo,
        ): TrackerState.CheckResult {
            val notificationService = NotificationListener.instance
            val controllers = notificationService?.sessions?.controllers ?: emptyList()

            val now = SystemClock.elapsedRealtime()
            // Last other app that is still playing, used when no tracked app has a known end
            var fallback: PlaybackMatch? = null
            // The scan stops at the first tracked controller that yields an end time. Untracked
            // controllers seen before that point may set fallback, and the last one seen wins.
            val match = controllers.firstNotNullOfOrNull { controller ->
                val packageName = controller.packageName

                if (packageName in usage.packages) {
                    val playbackState = controller.playbackState
                    val metadata = controller.metadata
                    val duration = metadata?.getLong(MediaMetadata.METADATA_KEY_DURATION) ?: 0L

                    val estimatedEnd = if (
                        playbackState != null &&
                        duration > 0L &&
                        (playbackState.state == PlaybackState.STATE_PLAYING ||
                                playbackState.state == PlaybackState.STATE_FAST_FORWARDING)
                    ) {
                        val playbackSpeed = playbackState.playbackSpeed
                        val updateTime = playbackState.lastPositionUpdateTime
                        // An end cannot be extrapolated without a position timestamp or a positive
                        // speed, so 0 is used, which the check below rejects.
                        if (updateTime <= 0L || playbackSpeed <= 0f) {
                            0L
                        } else {
                            val nowElapsed = SystemClock.elapsedRealtime()
                            val deltaMs = nowElapsed - updateTime
                            // Example: a position of 60,000 updated 2,000 ms ago at speed 1.5
                            // gives 63,000. With a duration of 120,000, 57,000 remain, which is
                            // 38,000 device ms, so the end is nowElapsed plus 38,000.
                            val estimatedMs = (playbackState.position +
                                    (deltaMs * playbackSpeed).toLong()).coerceIn(0L, duration)
                            val remainingMs = duration - estimatedMs
                            val remainingDeviceMs = (remainingMs / playbackSpeed).toLong()
                            nowElapsed + remainingDeviceMs
                        }
                    } else {
                        0L
                    }

                    // Playback must end more than one second from now to count. Otherwise the
                    // controller gives no match.
                    val endTime = estimatedEnd.takeIf { it > now + 1000L }

                    endTime?.let { ActiveMatch(controller, it) }
                } else {
                    when (controller.playbackState?.state) {
                        PlaybackState.STATE_PLAYING,
                        PlaybackState.STATE_FAST_FORWARDING,
                        PlaybackState.STATE_REWINDING,
                        PlaybackState.STATE_SKIPPING_TO_NEXT,
                        PlaybackState.STATE_SKIPPING_TO_PREVIOUS,
                        PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM,
                        PlaybackState.STATE_BUFFERING -> fallback = paused(controller)
                    }
                    null
                }
            }

            // A tracked match takes precedence over the fallback. If neither exists, the result
            // carries null.
            return TrackerState.CheckResult(usage, match ?: fallback)
        }
    }
}
