package app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.os.Process;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The drawer's icons take the icon size that settings saved, at once when it changes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class IconSizeTest {
    @Test
    public void drawerIconsTakeTheSavedSize() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HomeStarter.install("com.example.maps", null);
        // The default preferences file is named packageName + "_preferences". commit() writes
        // synchronously before home starts.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        prefs.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 50).commit();
        Activity home = HomeStarter.home();
        // The drawer's children are created only after this click, hence the wait below.
        home.findViewById(R.id.floating_button).performClick();
        RecyclerView drawer = home.findViewById(R.id.apps_panel);
        HomeStarter.await(() -> drawer.getChildCount() == 1);
        // 48 dp at density 2: 96 px, by 50 %.
        assertEquals(48, ((TextView) drawer.getChildAt(0)).getCompoundDrawables()[1].getBounds().width());

        prefs.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 125).commit();
        // 96 px × 125 % = 120 px. The change must reach the shown view without a restart.
        HomeStarter.await(() -> ((TextView) drawer.getChildAt(0)).getCompoundDrawables()[1].getBounds().width() == 120);
    }
}
