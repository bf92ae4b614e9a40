/*
 * Gathers diagnostic values from injected services, preferences, the package manager and platform
 * APIs, and shows each one in a dialog through the shared output provider. Each public method is
 * one action: it reads or computes a value, often switching to an IO or Default dispatcher, then
 * passes a dialog to showDialog. Failures of the expected kind go to the shared error notifier.
 * Dependencies come from the global Koin context, so that context must be started before any
 * method or lazy getter is used.
 */
package app.settings

import android.content.SharedPreferences
import android.content.pm.InstallSourceInfo
import android.content.pm.PackageManager
import android.content.pm.verify.domain.DomainVerificationManager
import android.content.pm.verify.domain.DomainVerificationUserState
import android.graphics.Typeface
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.TypefaceSpan
import android.view.ViewGroup
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.play_store.ReferrerDetails
import dralalio.launcher.play_store.ReferrerException
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.VeException
import com.google.firebase.installations.FirebaseInstallations
import java.io.File
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class DiagnosticsReporter(
    val context: Environment
) : KoinComponent {
    /**
     * Lazy injections resolve only on first access through the getters below, so building the
     * reporter does not need these bindings to exist yet.
     */
    private val outputLazy = inject<Provider>()
    private val settingsLazy = inject<PreferenceStore>()
    private val prefsLazy = inject<SharedPreferences>()
    private val errorHandlerLazy = inject<ErrorNotifier>()

    /**
     * Waits one second before reading the quiet-until time, so the value shown is the one current
     * after that pause.
     */
    suspend fun showNextAlarm() {
        val notifier = get<Notifier>()
        delay(1000L)
        // Formats in GMT with a literal Z suffix. For example, an instant at 14:30 in a UTC+2 zone
        // shows as 12:30:00Z.
        val value = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("GMT") }
                .format(notifier.getQuietUntil())
                .toString()
        showDialog(output) { InfoDialog("Next alarm", value) }
    }

    /**
     * Flips the auto-apply flag, shows the new state, and enables the gesture service only when
     * the flag ends up true.
     */
    suspend fun toggleAutoApply() {
        val ads = get<IconAssistant>()
        if (!ads.isAvailable) {
            Toast.makeText(context, "Please enable the Icon Assistant first", Toast.LENGTH_LONG).show()
            return
        }

        val pref = ads.prefs
        // A missing key counts as true, so the first toggle on a fresh install stores false.
        val value = !pref.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", true)
        pref.putBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", value)

        // Converting milliseconds to milliseconds leaves the value unchanged, so each of the two
        // pauses is exactly 2,000 ms.
        delay(TimeUnit.MILLISECONDS.toMillis(2_000))
        val dialog = showDialog(output) { AutoApplyDialog(value) }
        delay(TimeUnit.MILLISECONDS.toMillis(2_000))

        // When auto-apply was just turned off, the dialog is closed after the second pause and the
        // gesture service is left as it is.
        if (!value) {
            dismissDialog(output, dialog)
            return
        }

        val gestureService = get<GestureService>()
        gestureService.enable(settings, Launcher.IA_AUTOCORRECT_AND_RESTORE)
    }

    val output: Provider
        get() = outputLazy.value

    fun showCrashUserId() {
        val appContext = get<AppContext>()
        val prefs = appContext.prefs
        // A missing stored ID shows as the text "none" rather than an empty dialog.
        val value = prefs.getString("dralalio.launcher.key.CRASHLYTICS_USER_ID", null) ?: "none"
        showDialog(output) { InfoDialog("My User ID for Crashes", value) }
    }

    /**
     * Only ServerConnectionException is caught here; any other exception from the report
     * propagates to the caller.
     */
    suspend fun showStatusDump() {
        try {
            val value = withContext(Dispatchers.IO) {
                get<DebugReports>().statusReport()
            }
            showDialog(output) { LogDialog(value) }
        } catch (e: ServerConnectionException) {
            errorHandler.report(e, null)
        }
    }

    /**
     * Any failure while reading the file is reported and ends the method without showing a dialog.
     */
    fun readToken() {
        val token = File(context.filesDir, "niagarald_data")
        val value = try {
            Importer.readFile(token)
        } catch (e: Exception) {
            errorHandler.report(e, null)
            return
        }
        showDialog(output) { InfoDialog("Token", value) }
    }

    suspend fun showPlayReferrer() {
        try {
            val referrerDetails: ReferrerDetails? = get<Help>().fetch()
            // A null referrer is still shown, as the text "null".
            val value = referrerDetails.toString()
            showDialog(output) { InfoDialog("Play Referrer API", value) }
        } catch (e: ReferrerException) {
            errorHandler.report(e, null)
        }
    }

    fun showDebugDump() {
        showDialog(output) { DebugDumpDialog(this@DiagnosticsReporter) }
    }

    val errorHandler: ErrorNotifier
        get() = errorHandlerLazy.value

    suspend fun showRecentDump() {
        try {
            val value = withContext(Dispatchers.IO) {
                get<DebugReports>().recentReport()
            }
            showDialog(output) { LogDialog(value) }
        } catch (e: ServerConnectionException) {
            errorHandler.report(e, null)
        }
    }

    /**
     * Combines the platform's answer for the tick effect with a fallback check, and maps the
     * result to one of three messages.
     */
    fun showHapticsSupport(empty: ViewGroup) {
        val feedback = get<FeedbackProvider>()
        val effectSupport: Boolean? = if (!BuildFlags.hasVibrationEffects) {
            false
        } else if (BuildFlags.hasEffectSupportQuery) {
            val vibrator: Vibrator? = feedback.vibrator
            if (vibrator != null) {
                // Ask whether the tick effect is supported: yes, no, or anything else = unknown
                val results = vibrator.areEffectsSupported(VibrationEffect.EFFECT_TICK)
                // A query for a single effect is expected to return one result; any other size is
                // treated as unknown.
                if (results.size == 1) {
                    when (results[0]) {
                        Vibrator.VIBRATION_EFFECT_SUPPORT_YES -> true
                        Vibrator.VIBRATION_EFFECT_SUPPORT_NO -> false
                        else -> null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }

        // takeIf keeps only a true fallback result. If the platform gives no answer and the
        // fallback returns false, supported becomes null and the "unknown" message is shown, never
        // "no".
        val supported = effectSupport ?: feedback.getHaptics(empty).takeIf { it }

        val msg = when (supported) {
            true -> R.string.haptics_supported_yes
            false -> R.string.haptics_supported_no
            null -> R.string.haptics_supported_unknown
        }

        showDialog(output) { MessageDialog(msg) }
    }

    private val settings
        get() = settingsLazy.value
    private val prefs
        get() = prefsLazy.value

    /**
     * Does nothing in non-debug builds. The dump is built on the Default dispatcher because it is
     * computed work rather than IO.
     */
    suspend fun showDebugDumpUsage() {
        if (!LauncherApplication.isDebug) {
            return
        }
        val text = withContext(Dispatchers.Default) {
            get<DebugReports>().usageDump()
        }
        val title = context.getString(R.string.dialog_debug_dump_usage)
        showDialog(output) { InfoDialog(title, text) }
    }

    fun showLauncherInfo() {
        showDialog(output) { LauncherInfoDialog(this@DiagnosticsReporter) }
    }

    suspend fun enablePastInterval() {
        require(false)
    }

    suspend fun showAnalyticsId() {
        val text = context.getText(R.string.dialog_analytics_title)
        val target = get<AppContext>()
        val targetAnalyticsId = target.getAnalyticsId()
        showDialog(output) { InfoDialog(text, targetAnalyticsId) }
    }

    fun showNiagaraUuid() {
        val title = context.getText(R.string.dialog_get_niagarald_uuid)
        val value = get<SessionStore>().getNiagaraUserData()?.id?.toString() ?: "none"
        showDialog(output) { InfoDialog(title, value) }
    }

    fun showInstallationToken() {
        // Passing true forces a fresh token. If the task fails, the result is null and the dialog
        // shows the text "null".
        FirebaseInstallations.getInstance().getToken(true)
            .addOnCompleteListener { task ->
                showDialog(output) { InfoDialog("Installation token", (if (task.isSuccessful) task.result else null)?.token.toString()) }
            }
    }

    /**
     * Every inject and get call in this class resolves against the global Koin instance.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    fun checkIconPack() {
        // This method uses output.bind directly instead of showDialog.
        val menu = get<Menu>()
        output.bind { MenuDialog(menu, this@DiagnosticsReporter) }
    }

    suspend fun validateIcons() {
        Toast.makeText(context, "Loading...", Toast.LENGTH_SHORT).show()

        val iconPack = get<IconPackRepository>()
        // check is null when the icon pack has no path. source is null when validation failed or
        // did not yield an XmlIconSource. Both cases get the same generic error toast.
        val check = iconPack.path()?.let { iconPack.validate(it) }
        val source = check?.getOrNull() as? XmlIconSource

        if (check == null || source == null) {
            Toast.makeText(context, context.getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
            return
        }

        // Scanning the pack's entries runs on the IO dispatcher, while the toasts and the dialog
        // stay on the calling context.
        val invalidEntries = withContext(Dispatchers.IO) {
            check.findInvalidEntries(source)
        }

        val value = StringBuilder().apply {
            if (invalidEntries.isEmpty()) {
                append("No invalid icons")
                append(" \uD83C\uDF89") // party popper
            } else {
                // The count comes first. For example, three bad entries give "3 <item> entries…",
                // followed by the entries joined with commas.
                append("${invalidEntries.size} <item> entries in the icon pack's res/xml/drawable.xml file don't point to a valid drawable. Please contact the icon pack developer that they should remove these entries or let them point to a drawable.")
                append("\n\nInvalid entries:\n")
                append(invalidEntries.joinToString { it.toString() })
            }
        }

        val title = get<IconPackRepository>().title()

        showDialog(output) { InfoDialog(title, value.toString()) }
    }

    suspend fun showCrashLogStatus() {
        try {
            val value = withContext(Dispatchers.IO) {
                get<DebugReports>().crashLogReport()
            }
            showDialog(output) { LogDialog(value) }
        } catch (e: ServerConnectionException) {
            errorHandler.report(e, null)
        }
    }

    suspend fun verifyPurchase() {
        try {
            get<SessionStore>().verify()
            showDialog(output) { VerifiedDialog() }
        } catch (e: VeException) {
            errorHandler.report(e, null)
        }
    }

    suspend fun showInstallSource() {
        val installer: InstallSourceInfo = withContext(Dispatchers.IO) {
            context.packageManager.getInstallSourceInfo(context.packageName)
        }

        val value = StringBuilder().apply {
            // packageSource is read only when the flag allows it; the three package names are
            // always written, each on its own line.
            if (BuildFlags.hasPackageSource) {
                append("packageSource: ").append(installer.packageSource).append('\n')
            }
            append("originatingPackageName: ").append(installer.originatingPackageName)
            append("\ninitiatingPackageName: ").append(installer.initiatingPackageName)
            append("\ninstallingPackageName: ").append(installer.installingPackageName)
            append('\n')
        }
        showDialog(output) { InfoDialog("Install Source Info", value.toString()) }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun showDomainVerification() {
        // When the flag is off, only the unsupported dialog is shown and the system service is
        // never queried.
        if (!BuildFlags.hasDomainVerification) {
            showDialog(output) { DomainVerificationUnsupportedDialog() }
            return
        }

        val userState = run {
            val service = context.getSystemService(DomainVerificationManager::class.java)

            service.getDomainVerificationUserState(context.packageName)
        }

        // A null user state gets its own dialog instead of an empty host list.
        if (userState == null) {
            showDialog(output) { DomainStateMissingDialog() }
            return
        }

        // Known states become readable labels. Any other state value is shown as its number, so
        // new platform states still appear.
        val hostToStateMap = userState.hostToStateMap.mapValues {
            val state = it.value
            when (state) {
                DomainVerificationUserState.DOMAIN_STATE_VERIFIED -> "verified"
                DomainVerificationUserState.DOMAIN_STATE_SELECTED -> "selected but unapproved"
                DomainVerificationUserState.DOMAIN_STATE_NONE -> "unapproved"
                else -> state.toString()
            }
        }

        showDialog(output) { HostStateDialog(hostToStateMap) }
    }

    fun showDebugSummary() {
        showDialog(output) { DebugSummaryDialog(this@DiagnosticsReporter) }
    }

    /**
     * A missing stored value shows as 0.
     */
    fun showMigrationProgress() {
        val value = "App Version: 1214" +
                "\nMigration Version: ${prefs.getInt("dralalio.launcher.key.VERSION_NAME", 0)}"
        showDialog(output) { InfoDialog("Migration Progress", value) }
    }

    suspend fun showExternalCheck() {
        // Each check is written as one "label:value" line. Several values are negated before
        // appending, so each line shows the inverse of the call it wraps.
        val value = buildString {
            append("bil:").append(!get<Backup>().isBillingAvailable).append('\n')
            append("app:").append(!get<PackageChecker>().isInstalled("com.android.vending")).append('\n')
            // The installer lookup runs on the IO dispatcher inside the builder; this works
            // because buildString's lambda is inline within this suspend function.
            append("src:").append(!withContext(Dispatchers.IO) {
                context.packageManager.getInstallerPackageName(context.packageName) == "com.android.vending"
            }).append('\n')
            append("emu:").append(!CheckIUt.isEmulator).append('\n')
            // 21_600_000 ms are six hours
            append("tim:").append(!isOlderThan(get<InstallTimeProvider>().installTime(), 21_600_000L)).append('\n')
            append("pfr:").append(prefs.getBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false)).append('\n')
            append("mig:").append(withContext(Dispatchers.IO) { MigrationHelper.sha256(context) }).append('\n')
        }

        val text: CharSequence = if (BuildFlags.hasMonospace) {
            // The span covers the whole text, from 0 to length, so every line is set in monospace.
            SpannableString.valueOf(value).apply {
                setSpan(TypefaceSpan(Typeface.MONOSPACE), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            value
        }

        showDialog(output) { InfoDialog("External check", text) }
    }

    fun showMediaDebug() {
        // With no active listener, the value is the text "null".
        val value = NotificationListener.current()?.debugInterface.toString()
        showDialog(output) { InfoDialog("Media Debug Data", value) }
    }

    /**
     * Does nothing in non-debug builds. Otherwise it lists entries from the last seven days, that
     * is now minus 604,800,000 ms up to now.
     */
    suspend fun showRecentEntries() {
        if (!LauncherApplication.isDebug) {
            return
        }
        val now = System.currentTimeMillis()

        val entries = withContext(Dispatchers.IO) {
            get<Tracker>().entriesSince(now - DateUtils.WEEK_IN_MILLIS, now)
        }

        val builder = StringBuilder()
        // Uses the device locale and time zone. For example, an entry on 5 March 2024 at 09:07
        // prints as "05.03.24 09:07" after its label.
        val dateFormat: Format = SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault())
        for (entry in entries) {
            builder.append(entry.label + " ")
            builder.append(dateFormat.format(entry.time))
            builder.append("\n")
        }

        showDialog(output) { LogDialog(builder) }
    }
}
