package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeOptionsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Edit icon: the picker suggests icons by CustomIconResolver, and the icon picked shows in the drawer, also after a restart. */
@RunWith(RobolectricTestRunner.class)
public class IconPickerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anIconPickedAmongTheSuggestionsShowsInTheDrawerAlsoAfterARestart() throws Exception {
        // A second app named like Maps.
        HomeStarter.install("com.example.maps.lite", null);
        Drawable maps = new ColorDrawable(Color.BLUE);
        Drawable lite = new ColorDrawable(Color.RED);
        // Distinct drawables, so assertSame can tell by identity which icon is shown.
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.maps", maps);
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.maps.lite", lite);
        HomeOptionsTest options = new HomeOptionsTest();
        HomeActivity home = options.start();
        mapsInDrawer(home).performLongClick();
        HomeOptionsTest.row(options.sheet(), "Edit icon or name").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Maps' own icon first, then the apps named like it.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first image view holding a drawable must hold Maps' own icon; this checks the order.
        assertSame(maps, ((ImageView) HomeOptionsTest.find(picker, view -> view instanceof ImageView && ((ImageView) view).getDrawable() != null)).getDrawable());
        ((View) HomeOptionsTest.find(picker, view -> view instanceof ImageView && ((ImageView) view).getDrawable() == lite).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(lite, mapsInDrawer(home).getCompoundDrawables()[1]);

        // A home started afresh must show the picked icon too.
        assertSame(lite, mapsInDrawer(new HomeOptionsTest().start()).getCompoundDrawables()[1]);
        // The stored icon for Maps names the package whose icon was picked.
        assertEquals("com.example.maps.lite", PinRequestTest.koin(Database.class).dao().findIcon("com.example.maps").name);
    }

    /** Maps in the drawer. */
    private static TextView mapsInDrawer(HomeActivity home) {
        // Laid out so the drawer has child views. Index 1 of the compound drawables is the top
        // one.
        home.appsPanel.measure(1000, 2000);
        home.appsPanel.layout(0, 0, 1000, 2000);
        // Installed without a label, Maps shows its package name. contentEquals compares the
        // CharSequence text.
        return (TextView) HomeOptionsTest.find(home.appsPanel, view -> view instanceof TextView && "com.example.maps".contentEquals(((TextView) view).getText()));
    }
}
