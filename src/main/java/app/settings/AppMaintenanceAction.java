/*
 * Handles a settings action chosen by kind. Kind 0 restarts the launcher: it schedules
 * HomeActivity to open about 100 ms later through AlarmManager and then ends the process. Any
 * other kind opens the system app details screen for the package and logs an analytics event. The
 * owner supplies the context and session, and the callback supplies the view handed to the
 * activity launcher.
 */
package app.settings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

public final class AppMaintenanceAction
        implements AppAction
{

    /**
     * Selects the branch in onClick: 0 restarts the process, and every other value opens app info.
     */
    public final int kind;
    public final PreferenceController owner;

    public AppMaintenanceAction(PreferenceController owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(ActionCallback callback)
    {
        switch (kind) {
            case 0:
                // Schedule a relaunch of the home screen, then kill the process
                Context ctx = owner.context;
                AlarmManager am = ContextCompat.getSystemService(ctx, AlarmManager.class);
                // Without an AlarmManager the restart cannot be scheduled, so the process is left
                // running and an error toast is shown instead.
                if (am == null) {
                    ToastHelper.show(ctx, R.string.error_unknown, ctx, 0);
                    break;
                }

                // RTC does not wake the device, and the alarm fires 100 ms from now.
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 15476.
                // FLAG_IMMUTABLE is added only from API 23, where it exists.
                am.set(AlarmManager.RTC,
                        System.currentTimeMillis() + 100,
                        PendingIntent.getActivity(ctx,
                                15476,
                                new Intent(ctx, HomeActivity.class),
                                Build.VERSION.SDK_INT >= 23
                                        ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                        : PendingIntent.FLAG_CANCEL_CURRENT)
                );
                System.exit(0);
                // This is reached only if exit returns, and the throw also keeps control from
                // falling through into the default branch.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");

            default:
                // Builds the standard settings intent for the app details screen of the package
                // dralalio.launcher.
                Intent intent =
                        (new Intent("android.settings.APPLICATION_DETAILS_SETTINGS"))
                        .setData(Uri.fromParts("package", "dralalio.launcher", null));
                ActivityLauncher.launch(owner.context, intent, callback.view);
                AnalyticsLogger.logEvent(owner.session, "pref_app_info");
        }
    }

}
