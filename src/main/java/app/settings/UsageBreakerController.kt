/*
 * Keeps one UsageBreaker in existence only while the enable preference is on, the badge state has
 * entries and the usage-stats settings are enabled, and re-checks this when the badge state, the
 * usage stats or that preference change. The listeners are registered in init only when the build
 * flag allows it. While a breaker is active, monitorUsage shows a prompt for its session and turns
 * the user's answer into an exit, a snooze or a return home. Ended sessions reported through
 * runUsageCheck are written to the event store on that store's dispatcher. The controller also
 * builds the usage-access onboarding prompt and posts screen-time notifications.
 */
package app.settings

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.provider.Settings

import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class UsageBreakerController(
    badgeQuery: BadgeQuery,
    private val host: OverlayHost,
    private val context: Context,
    private val analyticsTracker: AnalyticsTracker,
    private val config: BreakerDependencies,
    private val options: LauncherOptions,
    private val usageAccess: Rotation,
    private val breakerRegistry: BreakerRegistry,
    private val usageRepository: UsageRepository,
    private val promptDispatcher: PromptDispatcher,
    private val scope: CoroutineScope,
    private val usageStats: KeyValueStore,
    private val prefs: SharedPreferences,
    private val eventStore: UsageEventStore
) : UsageStatsListener, BadgeListener, PromptFactory, VisibilityChecker,
    AppSetListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Read from the badge query once, at construction. If its entries are empty, updateBreaker
     * treats the breaker as not configured.
     */
    private val usageState: BadgeResult = (badgeQuery as BadgeQueryImpl).usageState
    private var usageBreaker: UsageBreaker? = null
    /**
     * This lazy value has no synchronization, so the first access must not race across threads. It
     * is only touched when a snooze abandons audio focus.
     */
    private val audioHolder: PreferenceStore by lazy(LazyThreadSafetyMode.NONE) {
        PreferenceStore(context)
    }

    /**
     * When the flag is off, nothing is registered and no breaker is ever built here. In that case
     * refresh throws.
     */
    init {
        if (BuildFlags.usageBreakerSupported) {
            (badgeQuery as BadgeQueryImpl).addListener(this)
            AnalyticsLogger.register(this.usageStats, this)
            prefs.registerOnSharedPreferenceChangeListener(this)
            updateBreaker()
        }
    }

    /**
     * The repository is updated on every call. A usage event is recorded only when the session
     * ended and test mode is off.
     */
    suspend fun runUsageCheck(usage: AppUsage, sessionEnded: Boolean) {
        this.usageRepository.update(usage, sessionEnded)
        if (sessionEnded && !(this.options as LauncherOptionsImpl).isTestMode) {
            recordUsage(usage)
        }
    }

    /**
     * Only the usage-permission flag is handled, and any other flag throws
     * IllegalArgumentException. The prompt's action opens the system usage-access settings screen.
     */
    override fun createPrompt(type: OnboardingFlag, alertContext: PromptContext): TipCard = when (type) {
        OnboardingFlag.USAGE_BREAKER_NO_USAGE_PERMISSION -> {
            val onAction: (Any?) -> Any? = {
                ActivityLauncher.start(this.context, Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), null)
            }
            DialogFactory.build(alertContext.state as DialogFactory, alertContext, R.string.usage_breaker_no_usage_access, null, 0, null, R.drawable.ic_ip_act_alert, 0, onAction, 220)
        }
        else -> throw IllegalArgumentException("Failed requirement.")
    }

    /**
     * Acts only when the two values differ, so repeated calls never build a second breaker. For
     * example, if a breaker exists and the preference is turned off, isActive is true and
     * isConfigured is false, so the breaker is torn down and the field is cleared.
     */
    fun updateBreaker() {
        val isActive = this.usageBreaker != null
        // All three conditions must hold. The && operators short-circuit, so later checks are
        // skipped once one fails.
        val isConfigured = this.prefs.getBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", false)
            && !this.usageState.entries.isEmpty()
            && (this.usageStats as SettingsHolder).current().enabled

        if (isActive != isConfigured) {
            this.usageBreaker = if (isConfigured) {
                with(this.config) {
                    // The breaker gets this controller as its UI host, and everything else comes
                    // from the injected dependencies.
                    UsageBreaker(
                        uiHost = this@UsageBreakerController,
                        breakerRegistry = registry,
                        usageRepository = appSettings,
                        settings = badgeQuery,
                        analyticsLogger = logger,
                        notifier = notifier,
                        foregroundTracker = foregroundTracker,
                        workExecutor = executor
                    )
                }
            } else {
                this.usageBreaker?.let { breaker ->
                    // Detach the breaker from everything it listens to before releasing it
                    (breaker.foregroundTracker as ForegroundTrackerImpl).listeners.unregister(breaker)
                    breaker.breakerRegistry.breakers.remove(breaker)
                    (breaker.settings as BadgeQueryImpl).removeListener(breaker)
                    (breaker.notifier as NotifierImpl).listeners.unregister(breaker)
                    breaker.release()
                }
                // Clearing the field makes isActive false on the next call, so a breaker can be
                // created again later.
                null
            }
        }
    }

    override fun onStateChanged(result: BadgeResult, items: List<*>, visibleItems: List<*>, added: Collection<*>, removed: Collection<*>, isFirstLoad: Boolean, animate: Boolean) {
        refresh()
    }

    /**
     * Set changes are ignored. Only badge-state and usage-stats changes trigger refresh.
     */
    override fun onSetsChanged(added: Set<*>, removed: Set<*>, changed: Set<*>) {}

    override fun onUsageStatsChanged(change: ProState) {
        refresh()
    }

    /**
     * Returns at once when there is no breaker or its state is not active. Otherwise it suspends
     * until the host reports the prompt's result.
     */
    suspend fun monitorUsage() {
        val breaker = this.usageBreaker ?: return
        val activeState = breaker.state as? ActiveBreakerState ?: return
        val usage = activeState.usage
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val limit = activeState.limit

        // Time left until the limit's deadline, only for limits that have one
        val timer = if (limit is TimedLimit) {
            // For example, a deadline of 1,000,000 ms with elapsedRealtime at 940,000 gives 60,000
            // ms, which is one minute left.
            val remaining = limit.deadline - elapsedRealtime
            remaining.toDuration(DurationUnit.MILLISECONDS)
        } else null

        // Five seconds in test mode, five minutes otherwise. The same delay goes into the prompt
        // and is used as the snooze length for limits without a deadline.
        val reminderDelay = if ((this.options as LauncherOptionsImpl).isTestMode) {
            5.toDuration(DurationUnit.SECONDS)
        } else {
            5.toDuration(DurationUnit.MINUTES)
        }

        val formatter = DurationFormatter(6)
        // The label shows the session's accumulated usage time.
        val label = DurationFormatter.format(formatter, usage.usageTime, 0, 6)

        val promptType = PromptType.USAGE_BREAKER
        val prompt = UsageBreakerPrompt(this, label, timer, formatter, reminderDelay)
        val result = (this.host as OverlayHostImpl).showPrompt(promptType, prompt)

        when (result) {
            // In test mode the app goes home rather than exiting through the registry. In both
            // cases the breaker is finished afterwards.
            PromptResult.EXIT -> {
                if ((this.options as LauncherOptionsImpl).isTestMode) {
                    launchHome()
                } else {
                    (this.breakerRegistry as BreakerRegistryImpl).exitApp(false)
                }
                breaker.finish()
            }
            // Audio focus held by the preference store is released first, using the focus-request
            // API when the flag allows and the older call otherwise.
            PromptResult.SNOOZE -> {
                val audio = this.audioHolder
                val audioManager = audio.audioManager
                if (audioManager != null) {
                    if (BuildFlags.audioFocusRequestSupported) {
                        audioManager.abandonAudioFocusRequest(audio.focusRequest)
                    } else {
                        audioManager.abandonAudioFocus(null)
                    }
                }

                // A timed limit is snoozed through an action that carries the limit. Any other
                // limit is snoozed for reminderDelay.
                if (limit is TimedLimit) {
                    breaker.perform(SnoozeAction(limit))
                } else {
                    breaker.snooze(reminderDelay)
                }
            }
            PromptResult.GO_HOME -> {
                launchHome()
                breaker.finish()
            }
            else -> {}
        }
    }

    /** The usage-stats source the usage breaker reads. */
    val usageSource get() = UsageStatsProvider(UsageStatsHost(context, usageAccess, null), 0).invoke() as UsageStatsSource

    /** The prompt dispatcher, for the playback tracker's alert. */
    val alerts get() = promptDispatcher

    /** The notification manager; the playback tracker's screen-time reminder is id 2. */
    val notifications: NotificationManager get() = context.getSystemService(NotificationManager::class.java)!!

    /** Posts the screen-time reminder on the usage-breaker channel. */
    fun notifyScreenTime(minutes: Int) {
        // The channel is created on every call. NotificationManager accepts a repeated create for
        // an existing channel id.
        val channel = PlatformApi.createUsageChannel(context.getString(R.string.usage_breaker)).also(notifications::createNotificationChannel)
        // The fixed id 2 makes each reminder replace the previous one. The title uses minutes as
        // both the plural quantity and the format argument, so 15 selects the matching plural form
        // and inserts 15.
        notifications.notify(2, Notification.Builder(context, channel.id).setSmallIcon(R.drawable.ic_ip_act_alert)
            .setContentTitle(context.resources.getQuantityString(R.plurals.usage_breaker_screen_time, minutes, minutes)).build())
    }

    private fun launchHome() {
        ActivityLauncher.start(this.context, Intent(this.context, HomeActivity::class.java), null)
    }

    override fun shouldShow(type: OnboardingFlag): Boolean = when (type) {
        // True only while usage access has not been granted.
        OnboardingFlag.USAGE_BREAKER_NO_USAGE_PERMISSION -> !(this.usageAccess as RotationImpl).hasAccess()
        else -> throw IllegalArgumentException("Failed requirement.")
    }

    /**
     * Throws IllegalStateException on builds without breaker support, including when it is called
     * directly rather than from a listener.
     */
    fun refresh() {
        if (!BuildFlags.usageBreakerSupported) {
            throw IllegalStateException("Check failed.")
        }
        updateBreaker()
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // Only the enable key matters. A null key, or any other key, is ignored.
        if (key == "dralalio.launcher.key.ENABLE_USAGE_BREAKER") {
            refresh()
        }
    }

    suspend fun recordUsage(usage: AppUsage) {
        val durationMillis = usage.usageTime
        // The start time is worked back from now. For example, with now at 10,000,000 and a usage
        // of 600,000 ms, the start is 9,400,000.
        val startTime = System.currentTimeMillis() - durationMillis
        val profileId = (this.analyticsTracker as AnalyticsTrackerImpl).profileId
        val event = UsageEvent(8, profileId, 0, startTime, durationMillis)

        // An SQLiteException from the insert is swallowed, so runUsageCheck completes anyway.
        // Other exceptions still propagate to the caller.
        try {
            val eventStore = this.eventStore
            withContext(eventStore.dispatcher) {
                eventStore.insert(event)
            }
        } catch (e: SQLiteException) {
            // no-op
        }
    }
}
