package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeOptionsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeItemsTest.RecordingLauncherApps.class)
public class HomeItemsTest {
    /** The device's LauncherApps, which records the shortcuts and activities it is asked to start. */
    @Implements(LauncherApps.class)
    public static class RecordingLauncherApps extends ShadowLauncherApps {
        /**
         * Static, so it keeps entries across instances and tests until a test clears it.
         */
        static final List<String> started = new ArrayList<>();

        @Implementation
        protected void startShortcut(String packageName, String shortcutId, Rect bounds, Bundle options, UserHandle user) {
            // Recorded as "package/shortcutId/userId", e.g. "<package>/compose/0" for the main
            // user.
            started.add(packageName + "/" + shortcutId + "/" + user.getIdentifier());
        }

        @Implementation
        protected void startMainActivity(android.content.ComponentName component, UserHandle user, Rect bounds, Bundle options) {
            // Recorded as "className/userId". HomeStarter names the class packageName + ".Main",
            // giving "com.example.mail.Main/10" for user 10.
            started.add(component.getClassName() + "/" + user.getIdentifier());
        }

        /** Another user's profile is a work profile. */
        @Implementation
        protected android.content.pm.LauncherUserInfo getLauncherUserInfo(UserHandle user) {
            // Every user asked about, the calling one included, gets the managed-profile type with
            // its own id.
            return new android.content.pm.LauncherUserInfo.Builder(android.os.UserManager.USER_TYPE_PROFILE_MANAGED, user.getIdentifier()).build();
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private void install(String packageName, String label) {
        HomeStarter.install(packageName, label);
        // HomeStarter.install only lists the app. This notice is what reaches home's LauncherApps
        // callbacks.
        shadowOf(context.getSystemService(LauncherApps.class)).notifyPackageAdded(packageName);
    }

    /**
     * About 400 ms of 10 ms sleeps, each followed by a main-looper idle, so background work can
     * post back. Nothing is asserted on whether it finished.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search that returns the first match, or null. A null text matches any view of
     * the type. A non-null text casts to TextView, so the type must be a TextView kind.
     */
    private static <T extends View> T shown(ViewGroup list, Class<T> type, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i);
            if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
                return type.cast(view);
            }
            // The subtree is searched twice when it holds a match; the second search returns the
            // same view as the first.
            if (view instanceof ViewGroup && shown((ViewGroup) view, type, text) != null) {
                return shown((ViewGroup) view, type, text);
            }
        }
        return null;
    }

    @Test
    public void pinnedShortcutsShowOnHomeAgainAfterARestart() throws Exception {
        PinRequestTest.pinCompose(true);
        HomeActivity home = HomeStarter.restart();

        assertNotNull(shown(home.workspace, TextView.class, "Compose a mail"));
    }

    @Test
    public void aTappedPinnedShortcutOpensTheShortcut() throws Exception {
        PinRequestTest.pinCompose(true);
        HomeActivity home = HomeStarter.restart();

        shown(home.workspace, TextView.class, "Compose a mail").performClick();

        // The compose shortcut belongs to the test app's own package and is started for the
        // calling user.
        assertEquals(context.getPackageName() + "/compose/" + Process.myUserHandle().getIdentifier(), RecordingLauncherApps.started.get(RecordingLauncherApps.started.size() - 1));
    }

    @Test
    public void aPinnedWidgetShowsOnHomeInItsHostViewAfterARestart() throws Exception {
        PinRequestTest.pinClock();
        HomeActivity home = HomeStarter.restart();

        assertEquals(7, shown(home.workspace, AppWidgetHostView.class, null).getAppWidgetId());
    }

    @Test
    public void homeItemsShowTheirIconsInTheSavedSize() throws Exception {
        PinRequestTest.pinCompose(true);
        // The default preferences file is named packageName + "_preferences". commit() writes
        // synchronously, so the value is in place before home lays out.
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0)
                .edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 50).commit();
        HomeActivity home = HomeStarter.home();

        // 48 dp at density 1, by 50 %.
        assertEquals(24, shown(home.workspace, TextView.class, "Compose a mail").getCompoundDrawablesRelative()[0].getBounds().width());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAppInstalledWhileHomeShowsIsStoredAndShown() throws Exception {
        HomeActivity home = HomeStarter.home();
        // Installed after home starts, so only the package-added callback can store and show it.
        install("com.example.notes", "Notes");
        idle();

        // No other app is installed here, so Notes is the drawer's first entry.
        assertEquals("Notes", home.appsPanel.apps.get(0).getLabel().toString());
        assertEquals("Notes", PinRequestTest.koin(Database.class).dao().getAllApps()[0].label);
    }

    @Test
    public void aWorkProfilesAppStartsInItsProfileFromTheDrawerFromSearchAndFromHomeAfterARestart() throws Exception {
        // User 10; every start through it is recorded with "/10".
        UserHandle work = HomeStarter.workProfile();
        HomeStarter.install("com.example.mail", null, work);
        HomeOptionsTest sheet = new HomeOptionsTest();
        HomeActivity home = sheet.home = HomeStarter.home();
        // The RecyclerView creates child views only once measured and laid out. Without this there
        // is nothing to click.
        home.appsPanel.measure(1000, 2000);
        home.appsPanel.layout(0, 0, 1000, 2000);
        // Installed with no label, the app shows its package name, which this search matches.
        shown(home.appsPanel, TextView.class, "com.example.mail").performClick();

        assertEquals("com.example.mail.Main/10", RecordingLauncherApps.started.get(RecordingLauncherApps.started.size() - 1));
        // Cleared so the search result's click is the only entry compared.
        RecordingLauncherApps.started.clear();
        home.searchBar.requestFocus();
        home.searchBar.setText("com.example.mail");
        // While searching, the workspace holds the results; exactly one is expected.
        HomeStarter.await(() -> home.workspace.getChildCount() == 1);
        home.workspace.getChildAt(0).performClick();
        assertEquals(List.of("com.example.mail.Main/10"), RecordingLauncherApps.started);
        // Clearing the search brings back home's own items before the sheet adds to it.
        home.searchBar.setText("");
        // The work profile's mail app is the only app installed, so the single home item after the
        // restart is it.
        HomeOptionsTest.row(sheet.longPressMaps(), "Add to home").performClick();
        HomeActivity restarted = HomeStarter.restart();
        assertEquals(1, restarted.workspace.items.size());
        restarted.workspace.measure(1000, 2000);
        restarted.workspace.layout(0, 0, 1000, 2000);
        restarted.workspace.getChildAt(0).performClick();
        assertEquals("com.example.mail.Main/10", RecordingLauncherApps.started.get(RecordingLauncherApps.started.size() - 1));
    }

    @Test
    public void theSameAppFromBothProfilesGoesOnHomeTwiceAndEachOpensInItsProfileAfterARestart() throws Exception {
        UserHandle work = HomeStarter.workProfile();
        HomeStarter.install("com.example.notes", "Notes");
        HomeStarter.install("com.example.notes", "Notes", work);
        HomeOptionsTest sheet = new HomeOptionsTest();
        sheet.home = HomeStarter.home();
        // Child 0 and child 1 are the two Notes entries, one per profile. Layout is redone each
        // round because adding to home may change the panel.
        for (int i = 0; i < 2; i++) {
            sheet.home.appsPanel.measure(1000, 2000);
            sheet.home.appsPanel.layout(0, 0, 1000, 2000);
            sheet.home.appsPanel.getChildAt(i).performLongClick();
            HomeOptionsTest.row(sheet.sheet(), "Add to home").performClick();
        }
        // Same package twice gives two rows because the users differ.
        assertEquals(2, PinRequestTest.koin(Database.class).dao().getAll().size());

        HomeActivity restarted = HomeStarter.restart();
        restarted.workspace.measure(1000, 2000);
        restarted.workspace.layout(0, 0, 1000, 2000);
        // Cleared so only the two clicks below are compared.
        RecordingLauncherApps.started.clear();
        restarted.workspace.getChildAt(0).performClick();
        restarted.workspace.getChildAt(1).performClick();
        assertEquals(2, restarted.workspace.items.size());
        // Compared as a set; which home item belongs to which profile is left open.
        assertEquals(java.util.Set.of("com.example.notes.Main/0", "com.example.notes.Main/10"), new java.util.HashSet<>(RecordingLauncherApps.started));
    }

    @Test
    public void aWorkProfilesAppUnavailableAtStartShowsAToastWhenTappedAndOpensInItsProfileOnceAvailable() throws Exception {
        UserHandle work = HomeStarter.workProfile();
        HomeStarter.install("com.example.mail", "Mail", work);
        HomeOptionsTest sheet = new HomeOptionsTest();
        sheet.home = HomeStarter.home();
        HomeOptionsTest.row(sheet.longPressMaps(), "Add to home").performClick();
        // Made unavailable after the item is added and before the restart, so the restarted home
        // starts without it listed.
        HomeStarter.unavailable("com.example.mail", work);

        HomeActivity restarted = HomeStarter.restart();
        restarted.workspace.measure(1000, 2000);
        restarted.workspace.layout(0, 0, 1000, 2000);
        RecordingLauncherApps.started.clear();
        restarted.workspace.getChildAt(0).performClick();
        assertEquals("No app found to open this", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A tap on an unavailable app starts nothing.
        assertTrue(RecordingLauncherApps.started.isEmpty());
        HomeStarter.available("com.example.mail", "Mail", work);
        // available() relists the app and sends onPackagesAvailable. Idling lets home pick it up
        // before the second tap.
        idle();
        restarted.workspace.getChildAt(0).performClick();
        assertEquals(List.of("com.example.mail.Main/10"), RecordingLauncherApps.started);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRelabelOfAnAppWithAHomeShortcutIsKept() throws Exception {
        HomeActivity home = HomeStarter.home();
        install(context.getPackageName(), "Mail");
        PinRequestTest.pinCompose(true);
        LauncherApps apps = context.getSystemService(LauncherApps.class);
        // The label is changed in place on the listed activity. The package-added notice below is
        // the only signal of the change.
        apps.getActivityList(context.getPackageName(), Process.myUserHandle()).get(0).getActivityInfo().nonLocalizedLabel = "Post";
        shadowOf(apps).notifyPackageAdded(context.getPackageName());
        idle();

        Database db = PinRequestTest.koin(Database.class);
        // The relabel must leave no database transaction open.
        assertFalse(db.inTransaction());
        assertEquals("Post", db.dao().getAllApps()[0].label);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLanguageChangeRelabelsTheStoredAppsAndTheAppOnHome() throws Exception {
        HomeStarter.install("com.example.notes", "Notes");
        HomeOptionsTest sheet = new HomeOptionsTest();
        HomeActivity home = sheet.home = HomeStarter.home();
        HomeOptionsTest.row(sheet.longPressMaps(), "Add to home").performClick();
        context.getSystemService(LauncherApps.class).getActivityList("com.example.notes", Process.myUserHandle()).get(0).getActivityInfo().nonLocalizedLabel = "Notizen";
        // The locale broadcast alone must relabel both the stored app and its home item.
        context.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        idle();

        assertEquals("Notizen", PinRequestTest.koin(Database.class).dao().getAllApps()[0].label);
        home.workspace.measure(1000, 2000);
        home.workspace.layout(0, 0, 1000, 2000);
        assertEquals("Notizen", ((TextView) home.workspace.getChildAt(0)).getText().toString());
    }

    @Test
    public void anAppAddedToHomeComesBackAsItselfAfterARestartAndOpensItsActivity() throws Exception {
        HomeOptionsTest sheet = new HomeOptionsTest();
        sheet.start();
        HomeOptionsTest.row(sheet.longPressMaps(), "Add to home").performClick();
        HomeActivity home = sheet.home = HomeStarter.restart();
        // Added again after the restart; the count below requires that the item is not duplicated.
        HomeOptionsTest.row(sheet.longPressMaps(), "Add to home").performClick();

        assertEquals(1, home.workspace.items.size());
        home.workspace.measure(1000, 2000);
        home.workspace.layout(0, 0, 1000, 2000);
        home.workspace.getChildAt(0).performClick();
        // The app was started for user 0, the calling user here.
        assertEquals("com.example.maps.Main/0", RecordingLauncherApps.started.get(RecordingLauncherApps.started.size() - 1));
    }

    @Test
    public void anAppRemovedWhileHomeShowsLeavesHomeAlsoAfterARestart() throws Exception {
        HomeOptionsTest sheet = new HomeOptionsTest();
        HomeActivity home = sheet.start();
        HomeOptionsTest.row(sheet.longPressMaps(), "Add to home").performClick();
        HomeStarter.uninstall("com.example.maps", true);
        idle();

        assertTrue(home.workspace.items.isEmpty());
        // The item must leave the running workspace and stay gone after a restart.
        assertTrue(HomeStarter.restart().workspace.items.isEmpty());
    }

    @Test
    public void anAppRemovedWhileHomeIsClosedLeavesHomeAtItsNextStart() throws Exception {
        HomeOptionsTest sheet = new HomeOptionsTest();
        sheet.start();
        HomeOptionsTest.row(sheet.longPressMaps(), "Add to home").performClick();
        // With false, no callback fires. The removal must be found at the next start, clearing
        // both home rows and stored apps.
        HomeStarter.uninstall("com.example.maps", false);

        assertTrue(HomeStarter.restart().workspace.items.isEmpty());
        Database db = PinRequestTest.koin(Database.class);
        assertTrue(db.dao().getAll().isEmpty());
        assertEquals(0, db.dao().getAllApps().length);
    }

    @Test
    public void anUnavailableAppStaysOnHomeThroughARotation() throws Exception {
        HomeStarter.install("com.example.maps", "Maps");
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = HomeStarter.homeController();
        HomeOptionsTest sheet = new HomeOptionsTest();
        sheet.home = controller.get();
        HomeOptionsTest.row(sheet.longPressMaps(), "Add to home").performClick();
        // Unavailable is not removed: the item and its row must survive, also through the
        // recreate.
        HomeStarter.unavailable("com.example.maps", Process.myUserHandle());
        idle();
        controller.recreate();
        idle();

        assertEquals(1, controller.get().workspace.items.size());
        assertEquals(1, PinRequestTest.koin(Database.class).dao().getAll().size());
    }

    @Test
    public void aChangeOfAnAppsShortcutsIsStoredAndItsDroppedPinnedShortcutLeavesHome() throws Exception {
        PinRequestTest.pinCompose(true);
        HomeActivity home = HomeStarter.home();
        ShadowLauncherApps apps = shadowOf(context.getSystemService(LauncherApps.class));
        // Shortcut queries need the host permission.
        apps.setHasShortcutHostPermission(true);
        // The new shortcut set lacks the pinned compose shortcut, so only Reply is stored and
        // compose leaves home.
        apps.addDynamicShortcut(new ShortcutInfo.Builder(context, "reply").setShortLabel("Reply").setIntent(new Intent(Intent.ACTION_VIEW)).build());
        idle();

        List<ItemRow> rows = PinRequestTest.koin(Database.class).dao().getAll();
        assertEquals(1, rows.size());
        assertEquals("Reply", rows.get(0).label);
        assertNull(shown(home.workspace, TextView.class, "Compose a mail"));
    }

    @Test
    public void aNotificationPostedForAnAppInstalledBeforeHomeStartsIsSaved() throws Exception {
        HomeStarter.install("com.example.notes", "Notes");
        HomeStarter.home();
        NotificationListener listener = Robolectric.setupService(NotificationListener.class);
        listener.onListenerConnected();
        Notification notification = new Notification.Builder(context, "lists").setContentTitle("Groceries")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        listener.onNotificationPosted(new StatusBarNotification("com.example.notes", "com.example.notes", 1, null, 0, 0, notification,
                Process.myUserHandle(), null, 1L));

        NotificationDao notifications = PinRequestTest.koin(Database.class).notificationDao();
        // Up to 200 × 10 ms = 2 s. Unlike the other waits, the main looper is not idled here.
        for (int i = 0; i < 200 && notifications.getEntries().isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, notifications.getEntries().size());
        assertEquals("Groceries", notifications.getShortcuts().get(0).label);
    }
}
