package app.settings

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Vibrator
import android.view.ViewGroup
import java.security.MessageDigest

// The parts DiagnosticsReporter resolves and shows.

/** The diagnostics menu's context. */
typealias Environment = Context

/** A dialog of the diagnostics menu, shown through its output (Provider): a title or none, and a text. */
open class DiagnosticDialog(@JvmField val title: CharSequence?, @JvmField val text: CharSequence?)
class InfoDialog(title: CharSequence, value: CharSequence) : DiagnosticDialog(title, value)
class LogDialog(value: CharSequence) : DiagnosticDialog(null, value)
/**
 * These dialogs carry no text; DialogOutput shows the message resource for MessageDialog and the
 * class's simple name for the rest.
 */
class MessageDialog(@JvmField val messageId: Int) : DiagnosticDialog(null, null)
class AutoApplyDialog(@JvmField val enabled: Boolean) : DiagnosticDialog(null, null)
class VerifiedDialog : DiagnosticDialog(null, null)
class DomainVerificationUnsupportedDialog : DiagnosticDialog(null, null)
class DomainStateMissingDialog : DiagnosticDialog(null, null)
class HostStateDialog(@JvmField val states: Map<String, String>) : DiagnosticDialog(null, null)
/** Dialogs that offer more of the reporter's actions. */
class DebugDumpDialog(@JvmField val reporter: DiagnosticsReporter) : DiagnosticDialog(null, null)
class LauncherInfoDialog(@JvmField val reporter: DiagnosticsReporter) : DiagnosticDialog(null, null)
class DebugSummaryDialog(@JvmField val reporter: DiagnosticsReporter) : DiagnosticDialog(null, null)
class MenuDialog(@JvmField val menu: Menu, @JvmField val reporter: DiagnosticsReporter) : DiagnosticDialog(null, null)

/**
 * The output always calls the lambda and returns the dialog, even when no activity is in front to
 * show it.
 */
fun showDialog(output: Provider, dialog: () -> DiagnosticDialog) = output.bind(dialog)
fun dismissDialog(output: Provider, dialog: DiagnosticDialog) = output.dismiss(dialog)

/** An error shown to the user: the same as onFailure. */
fun ErrorNotifier.report(error: Exception, extra: Any?) = onFailure(error, extra)

/** True when more than [age] ms have passed since [time]. */
fun isOlderThan(time: Long, age: Long) = System.currentTimeMillis() - time > age

/** The server and log reports of the diagnostics menu. */
interface DebugReports {
    fun statusReport(): CharSequence
    fun recentReport(): CharSequence
    fun usageDump(): String
    fun crashLogReport(): CharSequence
}

/** The device's vibrator and whether the view's haptic feedback works. */
interface FeedbackProvider {
    val vibrator: Vibrator?
    fun getHaptics(view: ViewGroup): Boolean
}

/** The device's vibrator; a view's haptic feedback works when the view performs it. */
class ViewFeedback(context: Context) : FeedbackProvider {
    override val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)
    /**
     * Returns false when the view does not perform the feedback, as with a view that is not
     * attached to a window.
     */
    override fun getHaptics(view: ViewGroup) = view.performHapticFeedback(android.view.HapticFeedbackConstants.CLOCK_TICK)
}

/** The chosen icon pack: its path, title, and a check of its drawable list. */
interface IconPackRepository {
    fun path(): String?
    fun validate(path: String): IconPackCheck
    fun title(): String
}

/** A check of an icon pack: its source, when read, and the entries pointing at no drawable. */
interface IconPackCheck {
    fun getOrNull(): Any?
    fun findInvalidEntries(source: XmlIconSource): List<Any>
}

/** An icon pack read from its res/xml/drawable.xml. */
interface XmlIconSource

/** When this app was first installed. */
class InstallTimeProvider(private val context: Context) {
    /**
     * firstInstallTime is in milliseconds since the epoch and does not change when the app is
     * updated.
     */
    fun installTime() = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
}

/** Whether a package is installed. */
class PackageChecker(private val context: Context) {
    fun isInstalled(packageName: String) = try {
        // Flags 0 asks for no extra details, because only existence matters here.
        context.packageManager.getPackageInfo(packageName, 0); true
    } catch (e: PackageManager.NameNotFoundException) {
        // A package hidden by package visibility rules (API 30 on) also reads as not installed.
        false
    }
}

/**
 * isEmulator is true for a generic fingerprint or ranchu hardware; anything else counts as a
 * device.
 */
object CheckIUt {
    /** Whether this runs on an emulator. */
    @JvmStatic val isEmulator: Boolean get() = Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE == "ranchu"
}

object MigrationHelper {
    /** The SHA-256 of this app's signing certificate, in hex; empty when it has none. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun sha256(context: Context): String {
        val signatures = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        // Only the first certificate is hashed, so an app with several signers gives the first
        // one's digest.
        val cert = signatures?.firstOrNull() ?: return ""
        // Each byte becomes two lower-case hex digits, so 0x0a prints as "0a" and the digest is 64
        // characters long.
        return MessageDigest.getInstance("SHA-256").digest(cert.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

/** Boolean settings read and written by key. */
class FlagStore(private val prefs: android.content.SharedPreferences) {
    fun getBoolean(key: String, default: Boolean) = prefs.getBoolean(key, default)
    /**
     * apply() writes to disk in the background; reads see the new value at once from memory.
     */
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}

/** One tracked entry: its label and when (ms). */
class TrackedEntry(@JvmField val label: String, @JvmField val time: Long)

/** The app's settings, as the diagnostics menu reads them from the analytics context. */
val AppContext.prefs: android.content.SharedPreferences
    get() = org.koin.core.context.GlobalContext.get().get()

/** Firebase Analytics' id for this app instance. */
suspend fun AppContext.getAnalyticsId(): String {
    // Koin's global container must have started, or get() throws.
    val task = com.google.firebase.analytics.FirebaseAnalytics.getInstance(org.koin.core.context.GlobalContext.get().get()).appInstanceId
    // it.result throws on a failed task; runCatching turns that into a failed resume, so the
    // caller sees the exception.
    return kotlinx.coroutines.suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener { cont.resumeWith(runCatching { it.result.toString() }) }
    }
}

/** Asks Play's Install Referrer service for this install's referrer. */
suspend fun Help.fetch(): dralalio.launcher.play_store.ReferrerDetails? {
    // A new client is built for each fetch, from the Context in Koin's global container.
    val client = com.android.installreferrer.api.InstallReferrerClient
        .newBuilder(org.koin.core.context.GlobalContext.get().get<Context>()).build()
    return kotlinx.coroutines.suspendCancellableCoroutine { cont ->
        client.startConnection(object : com.android.installreferrer.api.InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Only OK reads the referrer; any other code fails with a ReferrerException
                // carrying that code.
                if (responseCode == com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.OK) {
                    // endConnection runs after the read whether the read succeeded or threw,
                    // because runCatching catches the error.
                    cont.resumeWith(runCatching { client.installReferrer }); client.endConnection()
                } else {
                    cont.resumeWith(kotlin.Result.failure(dralalio.launcher.play_store.ReferrerException(responseCode)))
                }
            }
            override fun onInstallReferrerServiceDisconnected() {}
        })
    }
}

/** The diagnostics menu's output: each dialog shows on the activity in front, as the program's prompt dialog. */
class DialogOutput(app: android.app.Application) : Provider, android.app.Application.ActivityLifecycleCallbacks {
    /**
     * The resumed activity, or null between its pause and the next resume; dialogs show only while
     * it is set.
     */
    private var front: android.app.Activity? = null
    /**
     * Keyed by the dialog object, so dismiss needs the same instance that bind returned.
     */
    private val shown = HashMap<DiagnosticDialog, android.app.Dialog>()

    init {
        // Activities resumed before this registration are not seen until they resume again.
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * With no activity in front, the dialog is still made and returned; it just is not shown.
     */
    override fun bind(dialog: () -> DiagnosticDialog): DiagnosticDialog = dialog().also { d ->
        val activity = front ?: return@also
        val holder = PromptHolder(activity)
        d.title?.let { holder.setTitle(it) }
        // The text comes first, then a MessageDialog's string, then the class's simple name, for
        // example "VerifiedDialog".
        holder.setMessage(d.text ?: if (d is MessageDialog) activity.getText(d.messageId) else d.javaClass.simpleName)
        // A shown value can be copied to the clipboard (SwitchLambda 9) from the app's screens.
        val screen = activity as? dralalio.launcher.ui.BaseActivity
        // The copy button is added only when there is text and the activity is a BaseActivity.
        if (d.text != null && screen != null) {
            val copy = DialogContainer(screen.activityScope).apply { context = screen }
            PromptRenderer.addSecondaryButton(holder, activity.getText(dralalio.launcher.R.string.button_copy),
                { _, _ -> SwitchLambda(9, d.text.toString()).invoke(copy, null) }, 0)
        }
        // Stored so that dismiss can close this window later.
        shown[d] = PromptDialog.show(holder)
    }

    override fun dismiss(dialog: DiagnosticDialog) {
        // A dialog that was never shown, or was already dismissed, is ignored because remove
        // returns null.
        shown.remove(dialog)?.dismiss()
    }

    override fun onActivityResumed(activity: android.app.Activity) {
        front = activity
    }

    override fun onActivityPaused(activity: android.app.Activity) {
        // Cleared only when the paused activity is the one in front, so a late pause of an older
        // activity keeps the newer one.
        if (front === activity) front = null
    }

    /**
     * The remaining callbacks are required by the interface and do nothing here.
     */
    override fun onActivityCreated(activity: android.app.Activity, state: android.os.Bundle?) {}
    override fun onActivityStarted(activity: android.app.Activity) {}
    override fun onActivityStopped(activity: android.app.Activity) {}
    override fun onActivitySaveInstanceState(activity: android.app.Activity, state: android.os.Bundle) {}
    override fun onActivityDestroyed(activity: android.app.Activity) {}
}
