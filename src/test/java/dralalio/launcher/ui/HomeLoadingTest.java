package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeLoadingTest {
    @Test
    public void homeShowsTheAppsOfLauncherAppsOnceItsLoadsEnd() throws Exception {
        // This is the only app installed for the test.
        app.settings.HomeStarter.install("com.example.clock", "Clock");

        HomeActivity home = app.settings.HomeStarter.home();

        assertFalse(home.isHomeLoading());
        // Only the installed app is listed; the drawer holds nothing else.
        assertEquals(1, home.appsPanel.apps.size());
        assertEquals("com.example.clock.Main", home.appsPanel.apps.get(0).getComponentName().getClassName());
    }
}
