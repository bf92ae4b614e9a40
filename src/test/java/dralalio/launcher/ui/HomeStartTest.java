package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import app.settings.ClassKeys;
import app.settings.ItemRepository;
import dralalio.launcher.core.LauncherApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    /** Starts the activity that the launcher intent names, as the system would. */
    static Activity startFromLauncherIntent() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void launcherIntentStartsHomeWithItsViewsBound() throws Exception {
        HomeActivity home = (HomeActivity) startFromLauncherIntent();
        assertTrue(home.getApplication() instanceof LauncherApplication);
        assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
        assertTrue(home.IeXNUbpGOVu1h17IuhQ());
        assertSame(home.workspace, home.HSxGjPugxt4J2rhGIR9n());
        assertSame(home.container, home.QC6iY3zw01C());
        assertTrue(home.workspace.getLayoutManager() instanceof HomeListLayoutManager);
        assertTrue(home.appsPanel.getLayoutManager() instanceof HomeIconPackGridLayoutManager);
        assertTrue(home.searchBar.isShown() && home.floatingButton.isShown() && home.pageIndicator.isShown());
        // Home's items are the item repository of the Koin that the application started.
        assertSame(GlobalContext.INSTANCE.get().get(ClassKeys.keyOf(ItemRepository.class), null, null), home.items);
    }
}
