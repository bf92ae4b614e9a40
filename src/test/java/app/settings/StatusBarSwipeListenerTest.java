package app.settings;

import static org.junit.Assert.assertEquals;

import android.app.StatusBarManager;
import android.view.MotionEvent;
import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatusBarManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StatusBarSwipeListenerTest.PanelShadow.class)
public class StatusBarSwipeListenerTest {
    @Implements(StatusBarManager.class)
    public static class PanelShadow extends ShadowStatusBarManager {
        /**
         * Records the last panel asked for. It is static and survives between tests, so reset it
         * before asserting that no panel opened.
         */
        static String expanded;

        @Implementation
        protected void expandNotificationsPanel() {
            expanded = "notifications";
        }

        @Implementation
        protected void expandSettingsPanel() {
            expanded = "settings";
        }
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void swipePeeksAndHidesTheBarAndExpandsPanelsOrOpensSearch() throws Exception {
        HomeActivity home = (HomeActivity) HomeStarter.home();
        View workspace = home.workspace;
        // The start point plus two inches of screen; for example, at 160 dpi this is 100 + 320 =
        // 420 px.
        float far = 100 + 2 * home.getResources().getDisplayMetrics().xdpi;

        // A swipe down from the top of home peeks the bar, back up hides it; let go, the half decides the panel.
        touch(workspace, MotionEvent.ACTION_DOWN, 10, 100);
        touch(workspace, MotionEvent.ACTION_MOVE, 10, far);
        assertEquals(StatusBarAction.PEEK_STATUS_BAR, home.appearance.statusBar.state);
        touch(workspace, MotionEvent.ACTION_MOVE, 10, 100);
        assertEquals(StatusBarAction.HIDE_STATUS_BAR, home.appearance.statusBar.state);
        touch(workspace, MotionEvent.ACTION_MOVE, 10, far);
        // Released on the left half, so the notifications panel opens; the release on the right
        // edge below opens quick settings.
        touch(workspace, MotionEvent.ACTION_UP, 10, far);
        assertEquals("notifications", PanelShadow.expanded);
        touch(workspace, MotionEvent.ACTION_DOWN, workspace.getWidth() - 1, 100);
        touch(workspace, MotionEvent.ACTION_MOVE, workspace.getWidth() - 1, far);
        touch(workspace, MotionEvent.ACTION_UP, workspace.getWidth() - 1, far);
        assertEquals("settings", PanelShadow.expanded);

        // On the search screen the same swipe keeps search instead of opening a panel.
        home.searchBar.setText("c");
        home.searchBar.requestFocus();
        assertEquals(LauncherScreen.SEARCH, home.launcherState.getScreen());
        PanelShadow.expanded = null;
        touch(workspace, MotionEvent.ACTION_DOWN, 10, 100);
        touch(workspace, MotionEvent.ACTION_MOVE, 10, far);
        touch(workspace, MotionEvent.ACTION_UP, 10, far);
        assertEquals(null, PanelShadow.expanded);
        assertEquals(LauncherScreen.SEARCH, home.launcherState.getScreen());
    }
}
