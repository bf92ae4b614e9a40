package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.theming.ThemeManagerImpl;
import dralalio.launcher.theming.WallpaperColorPalette;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** The theme-colour preference (LauncherTaskContinuation kind 27): its grid and a pick. */
@RunWith(RobolectricTestRunner.class)
public class ThemeColorPickerTest {
    @Test
    public void offersPresetHuesAndSavesThePickedOne() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight);
        SharedPreferences prefs = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
        WallpaperColorPalette palette = new WallpaperColorPalette(0xFF3366CC, 0xFFCC3333, null);
        LauncherTaskContinuation.ColorPickerTarget target =
                new LauncherTaskContinuation.ColorPickerTarget(new ThemeManagerImpl(palette), prefs);
        LauncherTaskContinuation.CompositeUiComponent row = new LauncherTaskContinuation.CompositeUiComponent(context);

        new LauncherTaskContinuation(27, target).invoke(row);
        assertEquals("themeColor", row.key);
        assertEquals("Theme color", row.title.toString());

        View content = LayoutInflater.from(context).inflate(row.layout, new FrameLayout(context), false);
        row.binder.invoke(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), content);
        ViewGroup presets = content.findViewById(R.id.preset_color_grid);
        // Gray and the eight named hues, each after the grid's Flow helper.
        assertEquals(10, presets.getChildCount());
        ImageView blue = null;
        for (int i = 1; i < presets.getChildCount(); i++) {
            ImageView swatch = presets.getChildAt(i).findViewById(R.id.color_image_view);
            assertFalse(swatch.getDrawable() instanceof LauncherTaskContinuation.SelectedTintDrawable);
            if ("Blue".contentEquals(swatch.getContentDescription())) {
                blue = swatch;
            }
        }
        ViewGroup wallpaperColors = content.findViewById(R.id.wallpaper_color_grid);
        // The primary colour is the default, so the secondary one is the first wallpaper entry.
        assertEquals("Wallpaper color 2", ((ImageView) wallpaperColors.getChildAt(1).findViewById(R.id.color_image_view))
                .getContentDescription());

        ((View) blue.getParent()).performClick();
        assertTrue(blue.getDrawable() instanceof LauncherTaskContinuation.SelectedTintDrawable);
        int saved = prefs.getInt("dralalio.launcher.key.THEME_COLOR_OVERRIDE", 0);
        assertEquals(((android.graphics.drawable.GradientDrawable) blue.getDrawable()).getColor().getDefaultColor(), saved);
        assertFalse(((View) blue.getParent()).isClickable());
    }

    @Test
    public void aColourPickedFromTheSettingsRowTintsHomeAndTheSwatchesStayClickable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        View settings = Robolectric.buildActivity(SettingsActivity.class).setup().get().getWindow().getDecorView();
        ArrayList<View> rows = new ArrayList<>();
        settings.findViewsWithText(rows, "Theme color", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> swatches = new ArrayList<>();
        ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewsWithText(swatches, "Blue", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ImageView blue = (ImageView) swatches.get(0);

        ((View) blue.getParent()).performClick();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        int picked = ((android.graphics.drawable.GradientDrawable) blue.getDrawable()).getColor().getDefaultColor();
        assertEquals(picked, ((ColorDrawable) home.backgroundTint.getBackground()).getColor());
        assertTrue(((View) blue.getParent()).isClickable());
    }
}
