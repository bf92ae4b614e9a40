package dralalio.launcher.notification

import android.content.ComponentName
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.service.notification.NotificationListenerService

/** The app's notification listener; while the system has it connected it is [instance]. */
class NotificationListener : NotificationListenerService() {
    /** The media sessions that the listener's access lets the app see. */
    val sessions = MediaSessions(this)

    override fun onListenerConnected() {
        instance = this
    }

    override fun onListenerDisconnected() {
        instance = null
    }

    class MediaSessions(private val service: NotificationListener) {
        val controllers: List<MediaController>
            get() = service.getSystemService(MediaSessionManager::class.java)!!
                .getActiveSessions(ComponentName(service, NotificationListener::class.java))
    }

    companion object {
        @JvmStatic
        var instance: NotificationListener? = null
    }
}
