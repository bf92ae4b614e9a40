package app.settings;

import android.content.SharedPreferences;

public final class BootStateChecker {

    /*
     * Returns true when the stored boot state is 0, false when it is 1;
     * any other state fails the check.
     */
    public static boolean isFirstRun(SharedPreferences prefs) {
        // A missing key reads as 0, so a fresh install counts as a first run.
        int state = prefs.getInt("dralalio.launcher.key.BOOT_STATE", 0);
        switch (state) {
            case 1: {
                return false;
            }
            case 0: {
                return true;
            }
        }
        // Any stored state other than 0 or 1 throws IllegalStateException.
        throw new IllegalStateException("Check failed.");
    }
}
