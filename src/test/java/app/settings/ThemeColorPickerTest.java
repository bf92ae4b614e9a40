package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** The theme-colour preference (LauncherTaskContinuation kind 27): a pick from its settings row. */
@RunWith(RobolectricTestRunner.class)
public class ThemeColorPickerTest {
    /** The swatch named name in the picker that the settings row opens from home. */
    private static ImageView swatch(HomeActivity home, String name) {
        // The settings screen is opened from this home, and its theme row is found by its visible
        // label.
        View settings = PromptsTest.settings(home).getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        settings.findViewsWithText(found, "Theme color", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The click only posts the dialog; idling shows it before it is looked up as the latest
        // alert.
        shadowOf(Looper.getMainLooper()).idle();
        found.clear();
        // Swatches carry their names as content descriptions, not text, so they are searched that
        // way.
        ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return (ImageView) found.get(0);
    }

    private static int pick(ImageView swatch) throws InterruptedException {
        ((View) swatch.getParent()).performClick();
        // Twenty rounds of 10 ms real sleep and an idle give work done off the main thread about
        // 200 ms to post its result back.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(swatch.getDrawable() instanceof LauncherTaskContinuation.SelectedTintDrawable);
        assertTrue(((View) swatch.getParent()).isClickable());
        // The selected drawable is read as a GradientDrawable, so the swatch's own colour can
        // still be taken from it.
        return ((GradientDrawable) swatch.getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void aColourPickedFromTheSettingsRowTintsHomeAlsoAtItsNextStartAndTheDefaultTakesItBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HomeActivity home = HomeStarter.home();
        // The user's wallpaper: two thirds red, a third blue; the picker offers its colours.
        android.graphics.Bitmap wallpaper = android.graphics.Bitmap.createBitmap(3, 1, android.graphics.Bitmap.Config.ARGB_8888);
        wallpaper.setPixels(new int[] {Color.RED, Color.RED, Color.BLUE}, 0, 3, 0, 0, 3, 1);
        android.app.WallpaperManager.getInstance(context).setBitmap(wallpaper);
        // The wallpaper's second entry is the smaller share of its pixels: blue.
        assertEquals(Color.BLUE, ((GradientDrawable) swatch(home, "Wallpaper color 2").getDrawable()).getColor().getDefaultColor());

        int picked = pick(swatch(home, "Blue"));
        assertEquals(picked, ((ColorDrawable) home.backgroundTint.getBackground()).getColor());
        // Home started again, in a new process too, is tinted with the colour picked.
        HomeActivity again = HomeStarter.restart();
        assertEquals(picked, ((ColorDrawable) again.backgroundTint.getBackground()).getColor());

        // The default's entry takes home back to the wallpaper's main colour.
        ImageView byDefault = swatch(again, "Default");
        // Blue is picked, so the default entry is not marked as selected.
        assertFalse(byDefault.getDrawable() instanceof LauncherTaskContinuation.SelectedTintDrawable);
        int wallpaperColor = pick(byDefault);
        assertEquals(wallpaperColor, ((ColorDrawable) again.backgroundTint.getBackground()).getColor());
        assertTrue(wallpaperColor != picked);
    }
}
