package app.settings

import android.app.ActivityOptions

/** Whether the started activity may learn the identity of the app that started it (API 34+). */
object ShareIdentity {

    @JvmStatic
    fun setShareIdentityEnabled(options: ActivityOptions, enabled: Boolean) {
        // This method exists only from API 34. Callers must check the SDK level first, or older
        // devices fail with NoSuchMethodError.
        options.setShareIdentityEnabled(enabled)
    }
}
