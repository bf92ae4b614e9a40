package app.settings

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The settings screen's debug group: each row runs one of the diagnostics menu's actions, whose dialog shows on the screen. */
object DebugRows {
    /**
     * Row i runs runRow(i), so this order must match its branches: index 11 is haptics, and index
     * 15 falls to else and reads the token.
     */
    private val titles = intArrayOf(R.string.debug_migration_progress, R.string.debug_crash_user_id, R.string.dialog_get_niagarald_uuid,
        R.string.debug_next_alarm, R.string.debug_install_source, R.string.debug_domain_verification, R.string.debug_media,
        R.string.debug_verify_purchase, R.string.dialog_analytics_title, R.string.debug_installation_token, R.string.debug_external_check,
        R.string.debug_haptics, R.string.debug_play_referrer, R.string.debug_icon_assistant_auto_apply, R.string.debug_recent_entries, R.string.debug_token)

    @JvmStatic
    fun group(options: Options, context: Context, scope: CoroutineScope): PreferenceView {
        // One reporter serves the whole group, so every row shows its dialogs through the same
        // output.
        val reporter = DiagnosticsReporter(context)
        // The output is taken now, before the screen comes to the front, so it shows the dialogs there.
        reporter.output
        val group = Options(options, "KEY_SCREEN_DEBUG")
        group.title = R.string.pref_category_debug
        // The group starts hidden; its rows are built all the same.
        group.visible = false
        titles.forEachIndexed { i, title ->
            group.add(PreferenceItem(null).apply {
                this.title = title
                // Each tap launches separately in scope, so two quick taps run the row twice at
                // once, and cancelling scope stops the work.
                clickListener = AppAction { scope.launch { runRow(reporter, i) } }
            })
        }
        // The playground row comes after the sixteen indexed rows and does not use the reporter.
        group.add(PreferenceItem(null).apply {
            title = R.string.debug_haptics_playground
            clickListener = AppAction { hapticsPlayground(context) }
        })
        return group.build()
    }

    /** DialogActions' haptic patterns, each composed and played once tapped. */
    private val patterns = intArrayOf(8, 10, 11, 22, 24, 25, 26, 27, 28, 29)

    /** The haptic patterns to play (compositions, from API 30); on a device without a vibrator, the playground's notice (DialogAction 18). */
    private fun hapticsPlayground(context: Context) {
        val activity = PromptDialog.activityOf(context)
        val vibrator = context.getSystemService(Vibrator::class.java)
        // When there is no vibrator service or no vibrator, only the notice shows.
        if (vibrator == null || !vibrator.hasVibrator()) {
            PromptDialog.show(activity, DialogAction.ACTION_18)
        } else if (BuildFlags.hasEffectSupportQuery) {
            PromptDialog.showList(activity, { holder ->
                (holder as BindingHolder).setTitle(context.getText(R.string.debug_haptics_playground))
                patterns.forEach { holder.entries.add(BindingHolder.Entry(BindingHolder.Entry.ACTION, it, context.getString(R.string.debug_haptics_pattern, it), null, null, null)) }
            }) { kind ->
                val composition = VibrationEffect.startComposition()
                // A new composition for each tap, so only the tapped pattern plays.
                DialogActions(1, kind as Int).invoke(HapticComposition(composition))
                vibrator.vibrate(composition.compose())
            }
        }
    }

    /**
     * Branch numbers are positions in titles; a new title needs its own branch before else, or it
     * reads the token.
     */
    private suspend fun runRow(reporter: DiagnosticsReporter, row: Int) = when (row) {
        0 -> reporter.showMigrationProgress()
        1 -> reporter.showCrashUserId()
        2 -> reporter.showNiagaraUuid()
        3 -> reporter.showNextAlarm()
        4 -> reporter.showInstallSource()
        5 -> reporter.showDomainVerification()
        6 -> reporter.showMediaDebug()
        7 -> reporter.verifyPurchase()
        8 -> reporter.showAnalyticsId()
        9 -> reporter.showInstallationToken()
        10 -> reporter.showExternalCheck()
        // The haptics check is given an empty view group.
        11 -> reporter.showHapticsSupport(android.widget.FrameLayout(reporter.context))
        12 -> reporter.showPlayReferrer()
        13 -> reporter.toggleAutoApply()
        14 -> reporter.showRecentEntries()
        else -> reporter.readToken()
    }
}
