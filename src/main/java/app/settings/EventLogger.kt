package app.settings

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics, as the parts that log events hold it. */
interface AppContext

/** Logs the app's analytics events, with their parameters, to Firebase Analytics. */
open class EventLogger(private val context: Context) : Analytics(), AppContext {
    /**
     * Takes params before name, the reverse of FirebaseAnalytics; null params logs the bare event.
     */
    fun logEvent(params: Bundle?, name: String) = FirebaseAnalytics.getInstance(context).logEvent(name, params)
}

object AnalyticsLogger {
    /** Logs an event without parameters. */
    @JvmStatic
    fun logEvent(analytics: Any, name: String) = (analytics as EventLogger).logEvent(null, name)

    /** Logs an event into the session's own list. */
    @JvmStatic
    fun logEvent(session: SessionStore, name: String) {
        // Goes only to the session's list; nothing reaches Firebase.
        session.events.add(name)
    }

    /** Refreshes the listener's prompts whenever the Pro state changes. */
    @JvmStatic
    fun attach(store: KeyValueStore, listener: Refreshable) {
        (store as SettingsHolder).listeners.add(listener)
    }

    /** Tells the listener the Pro state whenever it changes. */
    @JvmStatic
    fun register(store: KeyValueStore, listener: UsageStatsListener) = attach(store, object : Refreshable {
        // Reads the current state on each refresh, so the listener gets the value at that moment.
        override fun refresh() = listener.onUsageStatsChanged((store as SettingsHolder).current())
    })
}

/**
 * Throws ClassCastException unless this is an EventLogger.
 */
fun Analytics.logEvent(name: String) = AnalyticsLogger.logEvent(this, name)

/**
 * The app's remote config. No value is fetched, so every key answers null and each caller takes
 * its own default.
 */
class ConfigStore {
    @JvmField val values = HashMap<String, Any>()
    @JvmField val listeners = Listeners()
    @JvmField val configListeners = ListenerList()

    fun get(key: String): Any? = values[key]

    /** Sets a value and tells the config listeners. */
    fun set(key: String, value: Any) {
        values[key] = value
        // Runs after the value is stored; iteration uses a snapshot, so a listener added meanwhile
        // misses this change.
        for (listener in configListeners) listener.onConfigChanged(ConfigChange(key))
    }

    // Missing keys give null; a value of another type throws ClassCastException.
    fun getBoolean(key: String) = values[key] as Boolean?

    fun getString(key: String) = values[key] as String?

    fun getInt(key: String) = (values[key] as Number?)?.toInt()

    // Any Number converts: 3.9 gives 3 from getInt, and a Long beyond Int range keeps only its low
    // 32 bits.
    fun getLong(key: String) = (values[key] as Number?)?.toLong()

    class ListenerList : java.util.concurrent.CopyOnWriteArrayList<ConfigListener>() {
        // Duplicates are allowed: registering twice notifies twice.
        fun register(listener: ConfigListener) {
            add(listener)
        }
    }
}

/** The purchase screen's remote settings: the config, and the rating count to show if any. */
class RemoteConfigSource(@JvmField val config: ConfigStore, val showRating: Boolean = false, val ratingCount: Int? = null)
