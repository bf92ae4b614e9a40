package common;

import android.content.Context;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float getDimension(Context context, int resId) {
        // In pixels for the current display, as an unrounded float.
        return context.getResources().getDimension(resId);
    }
}
