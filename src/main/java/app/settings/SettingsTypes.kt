package app.settings

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/** What every settings screen (PreferenceController) is made with. */
class ControllerScope(
    @JvmField val scope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val preferences: SharedPreferences,
    @JvmField val settings: SettingsStore,
    @JvmField val dispatcher: Dispatcher?,
    @JvmField val handler: ControllerDependencies?,
    @JvmField val observer: Observer?,
    @JvmField val provider: Provider?,
    @JvmField val session: Analytics,
)

/** The settings the screens read. */
interface SettingsStore {
    /** Sets the flag (a bit) to value; by default it keeps nothing. */
    fun setFlag(value: Boolean, flag: Long) {}
}

/** brandEnabled puts the pro badge before the titles of pro rows: set while pro is not bought. */
class DefaultSettingsStore(@JvmField var brandEnabled: Boolean) : SettingsStore

// A settings screen's dispatcher and observer, which PreferenceController keeps.
interface Dispatcher
interface Observer
/** The diagnostics menu's output: shows a dialog (DiagnosticsReporter) and takes it down. */
interface Provider {
    /**
     * Takes the dialog as a function rather than a built dialog; what it returns is what dismiss
     * is given later.
     */
    fun bind(dialog: () -> DiagnosticDialog): DiagnosticDialog
    fun dismiss(dialog: DiagnosticDialog)
}
interface Owner
interface TransactionCallback

/** A request a screen makes for a row (PreferenceController.createRequest). */
class Transaction(owner: Owner, callback: TransactionCallback, flags: Int, immediate: Boolean, defaults: Int)

/** Where the settings screens lead. */
interface Navigation

/** The navigation that can ask the system to make this app the home screen. */
interface GrantButton : Navigation {
    /**
     * view may be null.
     */
    fun requestPermission(view: android.view.View?)

    /** requestPermission under SwitchLambda's name. */
    fun onClick(view: android.view.View?) = requestPermission(view)
}

/** The remote config with the context its texts are resolved in. */
class AppUsageHook(@JvmField val context: Context, @JvmField val config: ConfigStore)

/**
 * The plural form comes from the current locale. days both picks the form and fills the number, so
 * in English 1 gives the "one" form and 5 the "other" form.
 */
object DurationFormat {
    @JvmStatic
    fun formatDays(context: Context, days: Int): String =
        context.resources.getQuantityString(dralalio.launcher.R.plurals.days, days, days)
}

/** A group of settings rows under a title (a sub-screen when not visible); build() gives its view. */
class Options(@JvmField val parent: Options?, @JvmField val key: String) {
    /**
     * 0 until set. A resource id is never 0, so 0 stands for none.
     */
    @JvmField var title = 0
    @JvmField var iconRes = 0
    @JvmField var visible = true
    /**
     * Holds PreferenceItems or nested Options, in the order they were added.
     */
    @JvmField val rows = ArrayList<Any>()

    fun add(row: Any) {
        rows.add(row)
    }

    /**
     * Builds a new view on each call over this same group rather than a copy, so rows added later
     * show through.
     */
    fun build() = PreferenceView(this)
}

/** A built group: its rows are PreferenceItems or further groups. */
class PreferenceView(@JvmField val group: Options)

/** Whether a runtime permission was granted. */
enum class PermissionState { GRANTED, DENIED }

interface PermissionRequester

/** Asks for a runtime permission through the activity's RequestTracker (PermissionTask). */
class PermissionRequesterImpl(private val tracker: RequestTracker) : PermissionRequester {
    /**
     * Only a true result from PermissionTask counts as granted; anything else gives DENIED.
     */
    suspend fun requestPermission(key: String) =
        if (PermissionTask(tracker, key)()) PermissionState.GRANTED else PermissionState.DENIED
}

/**
 * A fun interface, so a lambda can stand in for a handler.
 */
fun interface PermissionDeniedHandler {
    fun onPermissionDenied()
}

/** The calendar switch's permission side: who asks for calendar access and what a denial does. */
class CalendarFeature(@JvmField val permissions: PermissionRequester, @JvmField val deniedHandler: PermissionDeniedHandler)

/** A denied calendar permission leaves the calendar switch off. */
class CalendarSwitchOff(private val preferences: SharedPreferences) : PermissionDeniedHandler {
    /**
     * apply() writes in the background. The key must be the one the calendar switch reads, or a
     * denial leaves the switch on.
     */
    override fun onPermissionDenied() = preferences.edit().putBoolean("dralalio.launcher.key.SHOW_CALENDAR", false).apply()
}

/** A launcher screen's coroutine scope with its context (holder: where Custom Tabs open from). */
class LauncherScope(@JvmField val context: Context, scope: CoroutineScope) : CoroutineScope by scope {
    /**
     * The same Context as context, under the name the Custom Tab code reads.
     */
    @JvmField val holder = context
}

/** A changelog row; its link (an article) or news (a video) opens in a Custom Tab. */
open class ChangelogEntry {
    /** Its row's title, text and icon. */
    @JvmField var title = 0
    @JvmField var message = 0
    @JvmField var icon = 0
}
open class ChangelogLink(@JvmField val url: String) : ChangelogEntry()
open class ChangelogNews(@JvmField val url: String) : ChangelogEntry()

/** A changelog release note (WorkManagerUtils.buildChangelog); it opens its blog post. */
class ChangelogArticle(
    id: Int, title: Int, icon: Int, message: Int, isNew: Boolean, animation: Int, url: String,
    highlighted: Boolean, action: ChangelogAction?, flags: Int
) : ChangelogLink(url) {
    /**
     * Fills the row fields ChangelogEntry holds; url goes to ChangelogLink.
     */
    init { this.title = title; this.message = message; this.icon = icon }
}

/** A changelog release with a teaser video; it opens the full video. */
class ChangelogVideo(
    id: Int, title: Int, icon: Int, message: Int, action: PreferenceAction?, teaserUrl: String,
    videoUrl: String, flags: Int
) : ChangelogNews(videoUrl) {
    /**
     * The full video's url is what ChangelogNews holds and opens, not the teaser's.
     */
    init { this.title = title; this.message = message; this.icon = icon }
}

enum class ChangelogAction { ICONIC_UPDATE, GOING_GLOBAL_UPDATE, WIDGET_STACK_UPDATE }

/** The action of a changelog entry over the app's prefs, kind choosing which. */
class PreferenceAction(kind: Int, prefs: SharedPreferences)

/** One running process of this app's uid (WorkManagerUtils.getSameUidProcesses). */
class ProcessSnapshot(pid: Int, importance: Int, processName: String?, isSamePackage: Boolean)

/** Marks a slot that holds no segment. */
object SegmentMarker {
    /**
     * A fresh object that equals nothing else, so a slot is tested with ===, never by value.
     */
    @JvmField val NONE = Any()
}

/** The changelog page: the analytics its opened posts are logged to. */
class ChangelogPage(@JvmField val analytics: EventLogger)

/** A notification channel whose system settings page can be opened. */
class ChannelInfo(@JvmField val channelId: String)

/** The app's registered notification channels. */
class ChannelRegistry(private val context: Context) {
    /**
     * Notification channels need API 26. A null channel means this app never created one with that
     * id.
     */
    fun hasChannel(id: String) =
        context.getSystemService(android.app.NotificationManager::class.java).getNotificationChannel(id) != null
}
