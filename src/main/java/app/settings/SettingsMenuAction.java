package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.settings.SettingsActivity;

public final class SettingsMenuAction implements KoinComponent {
   @Override
   public final KoinScope getKoin() {
      return KoinHolder.get();
   }
   
   /**
    * Marks settings as opened once, logs the open event, then starts the settings screen from the
    * given view.
    */
   public final void openSettings(Context context, View view) {
      SharedPreferences prefs = (SharedPreferences) ((ServiceScope) KoinHolder.get().registry.root)
            .get(ClassRefs.get(SharedPreferences.class), null, null);
      // Skips the write when the flag is already set, so the preference is only written the first
      // time.
      if (!prefs.getBoolean("dralalio.launcher.key.SETTINGS_OPENED", false)) {
         NotificationHelper.putBoolean(prefs, "dralalio.launcher.key.SETTINGS_OPENED", true);
      }
      AnalyticsLogger.logEvent((Analytics) ((ServiceScope) KoinHolder.get().registry.root)
            .get(ClassRefs.get(Analytics.class), null, null), "hsi_open_settings");
      ActivityLauncher.start(context, new Intent(context, SettingsActivity.class), view);
   }
}
