package app.settings

import android.os.Build

/** Checks of the running platform. */
object BuildChecks {

    /** Whether the platform answers PackageManager.isInstantApp (API 26, Android O, and above). */
    @JvmStatic
    fun isInstantAppApi(): Boolean = Build.VERSION.SDK_INT >= 26
}
