package dralalio.launcher.notification

import android.content.ComponentName
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.settings.AppInfo
import app.settings.AppSettings
import app.settings.NotificationSaveAction
import app.settings.PostedNotification
import app.settings.PromptRenderer
import app.settings.ShortcutFlags
import app.settings.AppIdLookup
import app.settings.SessionTracker
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.android.inject

/** The app's notification listener; while the system has it connected it is [instance]. */
class NotificationListener : NotificationListenerService() {
    /** The media sessions that the listener's access lets the app see. */
    val sessions = MediaSessions(this)

    /** The stored apps' ids, the session tracker and the database that a captured notification is saved with. */
    @JvmField var cacheLazy: Lazy<AppIdLookup> = inject()
    @JvmField var trackerLazy: Lazy<SessionTracker> = inject()
    @JvmField var databaseLazy: Lazy<Database> = inject()

    override fun onListenerConnected() {
        // Set only between connect and disconnect, so null means the system holds no connection to
        // this listener.
        instance = this
    }

    override fun onListenerDisconnected() {
        instance = null
    }

    private val appSettings: AppSettings by inject()

    /** A posted notification is saved, with its app's stored id and its shortcut details. */
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val posted = PostedNotification().apply {
            sourceId = sbn.id
            appInfo = AppInfo(sbn.packageName, sbn.user)
            statusBar = sbn
            notification = sbn.notification
            flags = ShortcutFlags()
            ongoing = sbn.isOngoing
            clearable = sbn.isClearable
            // Null for a notification that sets no category.
            category = sbn.notification.category
        }
        // Saving runs on the IO dispatcher, which keeps database work off the thread that delivers
        // notifications.
        PromptRenderer.launch(appSettings as CoroutineScope, Dispatchers.IO, NotificationSaveAction(posted, this, null), 0)
    }

    class MediaSessions(private val service: NotificationListener) {
        val controllers: List<MediaController>
            get() = service.getSystemService(MediaSessionManager::class.java)!!
                .getActiveSessions(ComponentName(service, NotificationListener::class.java))
    }

    /** What the media debug dialog shows: the packages of the active media sessions. */
    val debugInterface: List<String>
        get() = sessions.controllers.map { it.packageName }

    companion object {
        /**
         * JvmStatic lets Java callers reach the instance without going through Companion.
         */
        @JvmStatic
        var instance: NotificationListener? = null

        @JvmStatic
        fun current() = instance
    }
}
