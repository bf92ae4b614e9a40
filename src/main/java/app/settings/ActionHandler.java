package app.settings;

import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

/**
 * Community rows: kind 0 rates the app in the store, any other kind opens the Twitter page.
 */
public final class ActionHandler implements AppAction {
    public final CommunityPrefScreen host;
    public final int kind;

    public ActionHandler(CommunityPrefScreen host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(ActionCallback callback) {
        // Every kind other than 0 takes the second link and event, so unknown kinds act alike.
        String url = host.context.getString(kind == 0 ? R.string.play_store_link : R.string.twitter_link);
        // Passing the row's view lets the opened screen scale up from it.
        ActivityLauncher.launch(host.context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), callback.view);
        AnalyticsLogger.logEvent(host.session, kind == 0 ? "pref_rate" : "pref_twitter");
    }
}
