package app.settings

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** This device's id as the account server knows it: Android's id for the app. */
object DeviceIdentity {
    /**
     * When the id is missing, an empty string comes back instead of null.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getId(context: Context): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
