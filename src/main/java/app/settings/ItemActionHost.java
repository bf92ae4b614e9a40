package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlinx.coroutines.CoroutineScope;

/**
 * The host of an item's buttons (ViewActionLambda): the scope its settings and reset run in, the
 * badge's receiver and query; what reset clears is the host's.
 */
public abstract class ItemActionHost {
    public final CoroutineScope scope;
    public final BadgeReceiver badgeReceiver;
    public final BadgeQuery badge;

    public ItemActionHost(CoroutineScope scope, BadgeReceiver badgeReceiver, BadgeQuery badge) {
        this.scope = scope;
        this.badgeReceiver = badgeReceiver;
        this.badge = badge;
    }

    /** Settings: the system App-info page of the item's app. */
    public void openSettings(LauncherItem item) {
        // The null third argument launches with no extra options; the page is picked by the app's
        // package name alone.
        ActivityLauncher.launch(item.getContext(), new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", item.appInfo.packageName, null)), null);
    }

    /**
     * Subclasses decide what reset clears; ItemSettingsAction calls this for the reset button.
     */
    public abstract void resetSettings(LauncherItem item);
}
