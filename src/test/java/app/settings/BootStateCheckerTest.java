package app.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootStateCheckerTest {
    @Test
    public void bootStateZeroIsFirstRunOneIsNotOthersFail() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("boot", Context.MODE_PRIVATE);
        assertTrue(BootStateChecker.isFirstRun(prefs));
        prefs.edit().putInt("dralalio.launcher.key.BOOT_STATE", 1).commit();
        assertFalse(BootStateChecker.isFirstRun(prefs));
        prefs.edit().putInt("dralalio.launcher.key.BOOT_STATE", 2).commit();
        assertThrows(IllegalStateException.class, () -> BootStateChecker.isFirstRun(prefs));
    }
}
