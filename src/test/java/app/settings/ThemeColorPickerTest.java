package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** The theme-colour preference (LauncherTaskContinuation kind 27): a pick from its settings row. */
@RunWith(RobolectricTestRunner.class)
public class ThemeColorPickerTest {
    @Test
    public void aColourPickedFromTheSettingsRowTintsHomeAlsoAtItsNextStartAndTheSwatchesStayClickable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // The user's wallpaper: two thirds red, a third blue; the picker offers its colours.
        android.graphics.Bitmap wallpaper = android.graphics.Bitmap.createBitmap(3, 1, android.graphics.Bitmap.Config.ARGB_8888);
        wallpaper.setPixels(new int[] {Color.RED, Color.RED, Color.BLUE}, 0, 3, 0, 0, 3, 1);
        android.app.WallpaperManager.getInstance(context).setBitmap(wallpaper);
        View settings = PromptsTest.settings().getWindow().getDecorView();
        ArrayList<View> rows = new ArrayList<>();
        settings.findViewsWithText(rows, "Theme color", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> swatches = new ArrayList<>();
        ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewsWithText(swatches, "Blue", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ImageView blue = (ImageView) swatches.get(0);
        swatches.clear();
        ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewsWithText(swatches, "Wallpaper color 2", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(Color.BLUE, ((GradientDrawable) ((ImageView) swatches.get(0)).getDrawable()).getColor().getDefaultColor());

        ((View) blue.getParent()).performClick();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(blue.getDrawable() instanceof LauncherTaskContinuation.SelectedTintDrawable);
        int picked = ((GradientDrawable) blue.getDrawable()).getColor().getDefaultColor();
        assertEquals(picked, ((ColorDrawable) home.backgroundTint.getBackground()).getColor());
        assertTrue(((View) blue.getParent()).isClickable());
        // Home started again, in a new process too, is tinted with the colour picked.
        RuntimeEnvironment.getApplication().onCreate();
        HomeActivity again = (HomeActivity) HomeStarter.home();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked, ((ColorDrawable) again.backgroundTint.getBackground()).getColor());
    }
}
