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
 * saved as the usage rows of this profile in place of those of an earlier import.
 */
suspend fun AppDatabase.importUsage(context: android.content.Context, source: UsageStatsSource) {
    /**
     * From the start of today, as TimeUtils.clearTime leaves the calendar, up to now.
     */
    val today = java.util.Calendar.getInstance().apply { TimeUtils.clearTime(this) }.timeInMillis..System.currentTimeMillis()
    val apps = context.packageManager
    /**
     * Only the first part of the result is used: each package with its time in milliseconds.
     */
    val records = source.timeInFront(today).first.map { (app, time) ->
        AppUseRecord(app, runCatching { apps.getApplicationLabel(apps.getApplicationInfo(app, 0)).toString() }.getOrNull(), Duration.ofMillis(time))
    }
    /**
     * The serial number, not the user id, identifies the profile; it is narrowed to Int for the
     * rows.
     */
    val user = context.getSystemService(android.os.UserManager::class.java)!!.getSerialNumberForUser(android.os.Process.myUserHandle())
    loadAppUsages(records, user.toInt())
}
