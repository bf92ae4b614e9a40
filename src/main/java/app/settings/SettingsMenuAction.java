/*
 * Opens the settings screen from a tapped view. It records in shared preferences that settings
 * have been opened, logs an analytics event, and starts the settings activity with the view passed
 * along. Preferences and analytics are resolved from the root scope of the global Koin container,
 * so Koin must be started before openSettings runs.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.settings.SettingsActivity;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

public final class SettingsMenuAction implements KoinComponent {
   @Override
   public final Koin getKoin() {
      return GlobalContext.INSTANCE.get();
   }
   
   public final void openSettings(Context context, View view) {
      SharedPreferences prefs = (SharedPreferences) ((Scope) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
            .get(ClassRefs.keyOf(SharedPreferences.class), null, null);
      // Writes only while the flag is still false, so later opens skip the preference write.
      if (!prefs.getBoolean("dralalio.launcher.key.SETTINGS_OPENED", false)) {
         NotificationHelper.put(prefs, "dralalio.launcher.key.SETTINGS_OPENED", true);
      }
      AnalyticsLogger.logEvent((Analytics) ((Scope) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
            .get(ClassRefs.keyOf(Analytics.class), null, null), "hsi_open_settings");
      ActivityLauncher.start(context, new Intent(context, SettingsActivity.class), view);
   }
}
