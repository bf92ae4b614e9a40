package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Sends the user to the system screens that keep the app's notifications working: battery
 * optimisation and autostart.
 */
public class KeepAliveSettings {
    /**
     * The list of apps exempt from battery optimisation, where the app can be exempted.
     */
    public void openBatterySettings(Context context) {
        // This opens the whole list, not a prompt for this app, so the user has to find the app
        // there.
        start(context, new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }

    /**
     * The app's details page, where devices that stop apps from starting in the background keep
     * the app's autostart and background switches.
     */
    public void openAutostartSettings(Context context) {
        // The maker's own autostart screen where there is one, else the app's details.
        Intent vendor = AutostartHelper.autostartIntent();
        // A null vendor intent means no maker screen is known.
        start(context, vendor != null ? vendor : appDetails(context));
    }

    private static Intent appDetails(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }

    /**
     * Starts intent, or the app's details page where the device has no screen for it.
     */
    private static void start(Context context, Intent intent) {
        try {
            // NEW_TASK lets a context that is not an Activity start the screen.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(appDetails(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
