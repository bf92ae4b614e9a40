package app.settings

import java.time.Duration

/**
 * An app's usage to import: its package, label and time in use.
 */
class AppUseRecord(val packageName: String, val label: String?, val timestamp: Duration)

/** The time in use as it is stored, in milliseconds. */
fun Duration.convert(): Long = toMillis()

/**
 * The usage import: each app's time in front today (the usage breaker's source), with its label,
 * saved as the usage rows of this profile.
 */
suspend fun AppDatabase.importUsage(context: android.content.Context, source: UsageStatsSource) {
    val today = java.util.Calendar.getInstance().apply { TimeUtils.clearTime(this) }.timeInMillis..System.currentTimeMillis()
    // Each day is saved once: a second grant the same day leaves today's rows as they are.
    val prefs = context.getSharedPreferences(context.packageName + "_preferences", 0)
    if (prefs.getLong("dralalio.launcher.key.USAGE_IMPORTED_DAY", 0L) == today.first) return
    prefs.edit().putLong("dralalio.launcher.key.USAGE_IMPORTED_DAY", today.first).apply()
    val apps = context.packageManager
    val records = source.timeInFront(today).first.map { (app, time) ->
        AppUseRecord(app, runCatching { apps.getApplicationLabel(apps.getApplicationInfo(app, 0)).toString() }.getOrNull(), Duration.ofMillis(time))
    }
    val user = context.getSystemService(android.os.UserManager::class.java)!!.getSerialNumberForUser(android.os.Process.myUserHandle())
    loadAppUsages(records, user.toInt())
}
