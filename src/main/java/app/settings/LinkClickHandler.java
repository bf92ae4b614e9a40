/*
 * Handles a click on one of the community preference rows, picked by kind: it reads a link from
 * the host's string resources, opens it, and logs an analytics event under the host's session.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

public final class LinkClickHandler implements AppAction {
    public final int kind;
    public final CommunityPrefScreen host;

    public LinkClickHandler(CommunityPrefScreen host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(ActionCallback callback) {
        // Kinds 0 and 1 open their links with a VIEW intent, passing the clicked view to
        // ActivityLauncher; any other value, such as 2 or -1, falls to the default case.
        switch (this.kind) {
            case 0: {
                // The host is used through its PreferenceController type to reach its context and
                // session.
                PreferenceController controller = this.host;
                Context context = controller.context;
                String url = context.getString(R.string.discord_link);
                ActivityLauncher.launch(context, new Intent("android.intent.action.VIEW", Uri.parse(url)), callback.view);
                // The event is logged after the launch call, so it is not logged if launching
                // throws.
                AnalyticsLogger.logEvent(controller.session, "pref_discord");
                break;
            }
            case 1: {
                PreferenceController controller = this.host;
                Context context = controller.context;
                String url = context.getString(R.string.translations_link);
                ActivityLauncher.launch(context, new Intent("android.intent.action.VIEW", Uri.parse(url)), callback.view);
                AnalyticsLogger.logEvent(controller.session, "pref_translations");
                break;
            }
            default: {
                PreferenceController controller = this.host;
                Context context = controller.context;
                // Unlike the other cases, this opens the link through Analytics.openCustomTab rather
                // than a VIEW intent.
                Analytics.openCustomTab(context, context.getString(R.string.medium_link));
                AnalyticsLogger.logEvent(controller.session, "pref_medium");
                break;
            }
        }
    }
}
