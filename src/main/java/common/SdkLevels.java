package common;

import android.os.Build;

/**
 * Android versions the code branches on.
 */
public final class SdkLevels {
    /**
     * Fixed at class load; TIRAMISU is API 33.
     */
    public static final boolean atLeastTiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
}
