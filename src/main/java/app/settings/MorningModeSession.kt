package app.settings

import android.app.Notification
import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Morning mode from [startTime] on: its heads-up notification (id 1) on the morning-mode channel until it ends. */
class MorningModeSession(
    @JvmField val startTime: Long,
    @JvmField val settings: ConfigStore,
    @JvmField val observers: ObserverSet,
    @JvmField val clock: Any?,
    @JvmField val notifications: NotificationController,
    @JvmField val tracker: Any?,
    @JvmField val preferences: SharedPreferences,
) : SessionListener {
    /**
     * Each session has its own MainScope, so cancelling it touches only this session's work.
     */
    @JvmField val scope = MainScope()

    @JvmField val job: Job = scope.launch {
        // Reading value creates the sender and its channel first; a notification sent to a channel
        // that does not exist is not shown on Android 8 and later.
        val sender = notifications.senderHolder.sender.value
        // Fixed id 1, so a later notify with id 1 replaces this notification.
        sender.notificationManager.notify(1, Notification.Builder(sender.context, sender.morningChannel)
            .setSmallIcon(R.drawable.ic_ip_act_bell).setContentTitle(sender.context.getText(R.string.morning_mode)).build())
    }

    init {
        (observers as DefaultObserverSet).listeners.register(this)
    }

    /**
     * Events are heard but ignored.
     */
    override fun onEvent(state: Int, time: Long, previousTime: Long) {}
}

/** The scheduler's device-use events: its listeners hear each (state, time, previous time). */
interface ObserverSet

class DefaultObserverSet : ObserverSet {
    /** The last state heard (1 = in use). */
    @JvmField var mode = 0
    @JvmField val listeners = ListenerSet<SessionListener>()

    /** The screen went on (1) or off (0) now: each listener hears it. */
    fun post(state: Int) {
        // Set before listeners run, so a listener reading mode sees the new state.
        mode = state
        val now = System.currentTimeMillis()
        // Time and previous time are both now.
        for (listener in listeners) listener.onEvent(state, now, now)
    }
}

/** Listeners registered with an observable. */
class ListenerSet<T> : Iterable<T> {
    /**
     * Iteration works on a snapshot, so a listener may register or unregister during post without
     * ConcurrentModificationException; it will not hear the current event.
     */
    private val items = java.util.concurrent.CopyOnWriteArrayList<T>()
    fun register(listener: T) = items.addIfAbsent(listener)
    fun unregister(listener: T) = items.remove(listener)
    override fun iterator() = items.iterator()
}

/** What the morning-mode scheduler builds its sessions from. */
class SchedulerDependencies(
    @JvmField val observers: ObserverSet,
    @JvmField val preferences: SharedPreferences,
    @JvmField val settings: ConfigStore,
    @JvmField val clock: Any?,
    @JvmField val notifications: NotificationController,
    @JvmField val tracker: Any?,
)

/** The app's notifications; the sender is made on first use. */
class NotificationController(context: Context) {
    @JvmField val senderHolder = SenderHolder(context)
}

class SenderHolder(context: Context) {
    /**
     * lazy is synchronized by default, so two threads reading at once still get one sender.
     */
    @JvmField val sender: Lazy<NotificationSender> = lazy { NotificationSender(context) }
}

/** Posts through the NotificationManager; creates the morning-mode channel. */
class NotificationSender(@JvmField val context: Context) {
    /**
     * !! throws if the system gives no NotificationManager.
     */
    @JvmField val notificationManager: android.app.NotificationManager = context.getSystemService(android.app.NotificationManager::class.java)!!
    /**
     * Creating a channel that already exists does not duplicate it.
     */
    val morningChannel: String = NotificationCompatUtils.getChannelId(
        NotificationCompatUtils.createMorningChannel(context.getString(R.string.morning_mode)).also(notificationManager::createNotificationChannel))
}
