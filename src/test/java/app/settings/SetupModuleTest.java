package app.settings;

import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;
import dralalio.launcher.savesystem.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetupModuleTest {
    @Test
    public void setupModuleGivesTheDatabaseAndPreferencesOfThePrefsHolder() {
        PrefsHolder holder = PinRequestTest.koin(PrefsHolder.class);
        // assertSame checks that both are the very instances the holder keeps, not equal copies.
        assertSame(holder.database, PinRequestTest.koin(Database.class));
        assertSame(holder.prefs, PinRequestTest.koin(SharedPreferences.class));
    }
}
