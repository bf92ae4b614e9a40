package app.settings

import android.content.pm.PackageManager

/** Instant-app checks through the platform (API 26 and above). */
object InstantAppsCompat {

    /** Whether the calling app runs as an instant app. */
    @JvmStatic
    fun isInstantApp(packageManager: PackageManager): Boolean = packageManager.isInstantApp
}
