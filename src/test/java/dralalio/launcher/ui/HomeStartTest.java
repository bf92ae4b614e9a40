package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;

import app.settings.ClassKeys;
import app.settings.HomeStarter;
import app.settings.ItemRepository;
import dralalio.launcher.core.LauncherApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    @Test
    public void launcherIntentStartsHomeWithItsViewsBound() throws Exception {
        HomeActivity home = HomeStarter.home();
        assertTrue(home.getApplication() instanceof LauncherApplication);
        assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
        // Home's own resumed flag must agree with the lifecycle state.
        assertTrue(home.isHomeResumed());
        // The getters must return the same bound views, not copies or new ones.
        assertSame(home.workspace, home.getDropTarget());
        assertSame(home.container, home.getContainer());
        assertTrue(home.workspace.getLayoutManager() instanceof HomeListLayoutManager);
        assertTrue(home.appsPanel.getLayoutManager() instanceof HomeIconPackGridLayoutManager);
        assertTrue(home.searchBar.isShown() && home.floatingButton.isShown() && home.pageIndicator.isShown());
        // Home's items are the item repository of the Koin that the application started.
        assertSame(GlobalContext.INSTANCE.get().get(ClassKeys.keyOf(ItemRepository.class), null, null), home.items);
    }
}
