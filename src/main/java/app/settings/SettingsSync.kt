package app.settings

import android.content.SharedPreferences

/** A settings switch's change listener: told the new flag, answers whether the change stands. */
fun interface PreferenceListener {
    /**
     * Returning false means the change does not stand.
     */
    fun onFlagChanged(flagValue: Boolean): Boolean
}

/** A synced setting's owner: the flag its switch sets, and the screen's state. */
class SettingsHost(@JvmField val state: SettingsState) {
    @JvmField val holder = Holder()

    class Holder {
        // Null until the switch's flag is set.
        @JvmField var settings: BooleanState? = null
    }
}

/** A settings field to change (kind 22: a stored preference), read from config and preferences. */
class PreferenceField(
    @JvmField val context: AppContext,
    @JvmField val config: ConfigStore,
    @JvmField val preferences: SharedPreferences,
    @JvmField val kind: Int,
) {
    companion object {
        /**
         * A fresh Any() equals only itself, so no other value can be mistaken for it.
         */
        @JvmField val DEFAULT = Any()
    }
}

/** A field change as posted to the app context (kind 27: a synced setting's row was tapped). */
class SettingsField(@JvmField val kind: Int, @JvmField val field: PreferenceField)

/** The app's analytics logger, to which the settings screen also posts its field changes, kept in posting order. */
class AppContextImpl(context: android.content.Context) : EventLogger(context) {
    /**
     * Kept in posting order, duplicates included. A plain ArrayList, so posts from several threads
     * need outside locking.
     */
    @JvmField val posted = ArrayList<SettingsField>()

    fun post(field: SettingsField) {
        posted.add(field)
    }
}
