package app.settings;

import android.content.Context;
import android.os.Build;

import androidx.core.os.UserManagerCompat;

/**
 * Direct boot: before the user first unlocks, only device-protected storage can be read.
 */
public final class BootState {
    private BootState() {
    }

    public static boolean supportsDirectBoot() {
        // Direct boot and device-protected storage arrived with API 24 (N).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isUserUnlocked(Context context) {
        return UserManagerCompat.isUserUnlocked(context);
    }
}
