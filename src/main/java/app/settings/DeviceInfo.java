package app.settings;

import android.os.Build;

/**
 * The device's maker.
 */
public final class DeviceInfo {
    public static boolean isBrand(String brand) {
        // Case-insensitive; a null brand throws NullPointerException.
        return brand.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
