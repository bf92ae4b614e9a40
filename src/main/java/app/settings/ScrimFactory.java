package app.settings;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.ColorUtils;

/**
 * A scrim: the colour at the given alpha at the bottom, fading out to the top.
 */
public final class ScrimFactory {
    public static Drawable create(int color, int alpha) {
        // The top colour 0 is transparent black, so alpha fades to nothing toward the top.
        return new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] {ColorUtils.setAlphaComponent(color, alpha), 0});
    }
}
