package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.settings.LauncherScreen;
import app.settings.StatusBarAction;

import app.settings.HomeStarter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePartsTest {
    private static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        // This is the default shared preferences file, named after the package plus
        // "_preferences".
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void floatingButtonOpensTheDrawerWhichSurvivesRecreationAndHomeClosesIt() {
        ActivityController<HomeActivity> controller = HomeStarter.homeController();
        HomeActivity home = controller.get();
        home.floatingButton.performClick();
        assertTrue(home.drawerController.isOpen());

        // The open drawer must survive recreation through the activity's saved state.
        home = controller.recreate().get();
        assertTrue(home.drawerController.isOpen());

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.drawerController.isOpen());
        assertEquals(View.VISIBLE, home.workspace.getVisibility());
    }

    @Test
    public void theMessageOfTheLaunchIntentShowsOnceOnHome() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra(Intent.EXTRA_TEXT, "Welcome back");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        // The message is shown from posted work, so the test waits for it.
        app.settings.HomeStarter.await(() -> "Welcome back".equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        controller.recreate();
        // The delay gives any late toast time to post before the looper is idled. After recreation
        // no toast may show.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void firstRunIsRecordedAndHomeSearchFollowsItsPreference() {
        HomeActivity home = HomeStarter.homeController().get();
        // The default of 0 means a missing key fails the check. A first run must store 1.
        assertEquals(1, prefs().getInt(HomeActivity.BOOT_STATE, 0));
        assertEquals(View.VISIBLE, home.searchBar.getVisibility());

        // commit() writes at once, and the next line expects the bar already hidden.
        prefs().edit().putBoolean(HomeActivity.HOME_SEARCH, false).commit();
        assertEquals(View.GONE, home.searchBar.getVisibility());
    }

    @Test
    public void searchBarFocusOpensSearchAndADragDownPeeksTheStatusBar() {
        HomeActivity home = HomeStarter.homeController().get();
        // A tap puts the screen in touch mode, then focuses the bar.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(home.getWindow().getDecorView().getViewRootImpl(), "ensureTouchMode",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        home.searchBar.requestFocus();
        assertEquals(LauncherScreen.SEARCH, home.launcherState.getScreen());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(LauncherScreen.HOME, home.launcherState.getScreen());

        long now = SystemClock.uptimeMillis();
        // The drag runs from near the top edge down to y 300 without lifting, which must peek the
        // status bar.
        home.workspace.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        home.workspace.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        assertEquals(StatusBarAction.PEEK_STATUS_BAR, home.appearance.statusBar.state);
    }

    @Test
    public void aHomeIntentRefreshesHomeAndASwipeUpOpensSearchADragDownOnSearchKeepsItAndAHomeIntentLeavesIt() throws Exception {
        ActivityController<HomeActivity> controller = HomeStarter.homeController();
        HomeActivity home = controller.get();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // All loads are waited for, so the size that follows is a settled baseline.
        app.settings.HomeStarter.await(() -> home.lifecycleHelper.pendingLoads.stream().allMatch(kotlinx.coroutines.Job::isCompleted));
        int loads = home.lifecycleHelper.pendingLoads.size();
        controller.newIntent(homeIntent);
        int refreshed = home.lifecycleHelper.pendingLoads.size();
        assertTrue(refreshed > loads);
        app.settings.HomeStarter.await(() -> home.lifecycleHelper.pendingLoads.stream().allMatch(kotlinx.coroutines.Job::isCompleted));

        // Moving from y 400 to y 100 is a swipe up.
        swipe(home, 400, 100);
        assertEquals(LauncherScreen.SEARCH, home.launcherState.getScreen());
        assertTrue(home.searchBar.hasFocus());

        // On the search screen a drag down brings search back instead of a system panel.
        home.searchBar.clearFocus();
        swipe(home, 10, 300);
        assertTrue(home.searchBar.hasFocus());
        assertEquals(StatusBarAction.HIDE_STATUS_BAR, home.appearance.statusBar.state);

        // From search, the home intent leaves search and refreshes home too.
        controller.newIntent(homeIntent);
        // Each home intent adds refreshed − loads new loads. For example, 3 loads then 5 gives 5 +
        // 2 = 7 after the second intent, which is 2 × 5 − 3.
        assertEquals(2 * refreshed - loads, home.lifecycleHelper.pendingLoads.size());
        assertEquals(LauncherScreen.HOME, home.launcherState.getScreen());
        assertFalse(home.searchBar.hasFocus());
    }

    private static void swipe(HomeActivity home, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        // The gesture is down, move and up, 50 ms and 60 ms apart, at a fixed x of 100.
        home.workspace.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        home.workspace.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        home.workspace.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
