package app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.os.Process;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;


import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.savesystem.Database;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The recorded list is static, so entries can remain from earlier tests. Tests either read only
 * its last entry or clear it before the clicks they compare.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeItemsDataTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final UserHandle user = Process.myUserHandle();

    /** Installs the app, then starts home from its launcher intent, which stores it; gives the database. */
    private static Database storeApp(String packageName) throws Exception {
        HomeStarter.install(packageName, null);
        HomeStarter.home();
        Database db = PinRequestTest.koin(Database.class);
        // Waits until exactly one app is stored. If the count stays at any other value, the
        // assertion inside await fails the test.
        HomeStarter.await(() -> db.dao().getAllApps().length == 1);
        return db;
    }

    /** The install half runs in HomeItemsTest; here an app removed while home shows leaves the stored apps. */
    @Test
    public void anAppRemovedWhileHomeShowsLeavesTheStoredApps() throws Exception {
        Database db = storeApp("com.example.old");

        // true makes LauncherApps tell home's running callbacks. The stored app must then go
        // without a restart.
        HomeStarter.uninstall("com.example.old", true);
        HomeStarter.await(() -> db.dao().getAllApps().length == 0);
    }

    @Test
    public void aNotificationPostedToTheListenerIsSavedWithItsShortcutRecord() throws Exception {
        Database db = storeApp("com.example.chat");
        Notification notification = new Notification.Builder(context, "chat").setContentTitle("Ann").setGroup("talks").build();

        Robolectric.buildService(NotificationListener.class).create().get()
                .onNotificationPosted(new StatusBarNotification("com.example.chat", "com.example.chat", 7, null, 0, 0, notification, user, null, 1000L));
        // Polls for up to 5 s, idling the main looper every 10 ms, and stops once an entry is
        // stored. On timeout the asserts below fail on the empty lists.
        for (long end = System.currentTimeMillis() + 5000; db.notificationDao().getEntries().isEmpty() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        List<ShortcutRecord> records = db.notificationDao().getShortcuts();
        List<NotificationEntry> entries = db.notificationDao().getEntries();
        assertEquals(1, records.size());
        // The shortcut record must point at the app stored by storeApp, the only one.
        assertEquals(db.dao().getAllApps()[0].id, records.get(0).appId);
        assertEquals("Ann", records.get(0).label);
        assertEquals(1, entries.size());
        assertEquals(records.get(0).id, entries.get(0).shortcutId);
        // Only bit 2 of flags is checked. Other bits may take any value.
        assertEquals(2, entries.get(0).flags & 2);
    }
}
