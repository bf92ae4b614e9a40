package app.settings;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewModelFactoryTest {
    @Test
    public void aCreatedPresenterStoresItsSwitchesInTheSharedPreferences() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
        ViewModelFactory factory = new ViewModelFactory(null, prefs, null, null, null, null, null, null, null, null,
                null, null, null, new ErrorReporter(), null, null, null, null, null, null, null);
        LocationNotice notice = new LocationNotice();
        MigrationNotice presenter = factory.createTask(notice);
        assertSame(notice, presenter.notice);
        new ToggleHandler(4, presenter).invoke(null, null, true);
        assertTrue(prefs.getBoolean("dralalio.launcher.key.SHOW_CLOCK", false));
    }
}
