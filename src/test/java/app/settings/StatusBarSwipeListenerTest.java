package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.StatusBarManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatusBarManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StatusBarSwipeListenerTest.PanelShadow.class)
public class StatusBarSwipeListenerTest {
    @Implements(StatusBarManager.class)
    public static class PanelShadow extends ShadowStatusBarManager {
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

    private static MotionEvent event(int action, float y) {
        return MotionEvent.obtain(0, 0, action, 10, y, 0);
    }

    @Test
    public void swipePeeksAndHidesTheBarAndExpandsPanelsOrOpensSearch() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("swipe", Context.MODE_PRIVATE);
        AppearanceImpl appearance = new AppearanceImpl();
        LocationNotice state = new LocationNotice();
        StatusBarSwipeListener listener = new StatusBarSwipeListener(new View(app), appearance, state, prefs, new TouchDelegateHolder());

        // A swipe gesture starts: the first event is the reference point.
        listener.gestureState = 1;
        listener.needsDownY = true;
        listener.onTouch(null, event(MotionEvent.ACTION_DOWN, 100));
        listener.onTouch(null, event(MotionEvent.ACTION_MOVE, 100 + listener.swipeThreshold + 5));
        assertEquals(StatusBarAction.PEEK_STATUS_BAR, appearance.statusBar.state);
        listener.onTouch(null, event(MotionEvent.ACTION_MOVE, 100));
        assertEquals(StatusBarAction.HIDE_STATUS_BAR, appearance.statusBar.state);

        listener.expandStatusBarPanel(false);
        assertEquals("notifications", PanelShadow.expanded);
        listener.expandStatusBarPanel(true);
        assertEquals("settings", PanelShadow.expanded);

        // On the search screen the same swipe opens search instead of a panel.
        int[] changes = {0};
        state.listeners.add(() -> changes[0]++);
        state.screen = LauncherScreen.SEARCH;
        PanelShadow.expanded = null;
        listener.expandStatusBarPanel(false);
        assertEquals(null, PanelShadow.expanded);
        assertTrue(changes[0] == 1 && state.getScreen() == LauncherScreen.SEARCH);
    }
}
