package app.settings;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the system's wallpaper on the test host, in place of Robolectric's own shadow (which names an
 * SDK 36 type and so fails on SDK 35): the colours of the bitmap set last, none before.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    /**
     * The colours are static, so they are shared by every WallpaperManager instance; the resetter
     * clears them between tests.
     */
    private static WallpaperColors colors;

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        colors = WallpaperColors.fromBitmap(bitmap);
    }

    @Implementation
    protected WallpaperColors getWallpaperColors(int which) {
        // `which` is ignored, so every wallpaper kind gets the same colours. Before any setBitmap
        // this returns null.
        return colors;
    }

    @Resetter
    public static void reset() {
        colors = null;
    }
}
