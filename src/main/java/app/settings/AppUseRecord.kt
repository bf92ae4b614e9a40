package app.settings

import java.time.Duration

/**
 * An app's usage to import: its package, label and time in use.
 */
class AppUseRecord(val packageName: String, val label: String?, val timestamp: Duration)

/** The time in use as it is stored, in milliseconds. */
fun Duration.convert(): Long = toMillis()
