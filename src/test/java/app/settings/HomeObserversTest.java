package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import dralalio.launcher.ui.HomeActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeObserversTest {
    private static void layOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void observersUpdateTheSearchBarAndPageIndicatorAndLayOutAgain() throws Exception {
        HomeActivity home = (HomeActivity) HomeStarter.home();
        ScreenModel model = home.widgetHost;
        HomeStarter.await(() -> ((HomeLoader) home.homeController.getLoader()).getReady().isCompleted());
        model.productCache.scrollOffset = 40f;
        layOut();
        assertFalse(home.container.isLayoutRequested());

        List<String> items = Arrays.asList("weather", "calendar");
        new PurchaseListUpdater(home, 0).invoke(items);
        assertSame(items, model.searchBar);
        assertEquals(0f, model.productCache.scrollOffset, 0f);
        assertEquals(1, model.productCache.cache.get("calendar"));
        assertTrue(home.container.isLayoutRequested());

        layOut();
        new PurchaseListUpdater(home, 1).invoke(Boolean.TRUE);
        assertTrue(model.pageIndicator);
        assertTrue(home.container.isLayoutRequested());

        // The same value again changes nothing and needs no layout.
        layOut();
        new PurchaseListUpdater(home, 1).invoke(Boolean.TRUE);
        assertFalse(home.container.isLayoutRequested());
    }
}
