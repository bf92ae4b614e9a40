/*
 * Handles taps on about-screen entries, with the branch picked by the option index fixed at
 * construction. Option 0 builds a share text from the app title and store link and offers it
 * through a system chooser. Option 1 opens a press-kit page in a custom tab. Any other value opens
 * the community link with a view intent. Each branch launches first and then logs its own event on
 * the host's session.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

public final class AboutItemClickListener implements AppAction {
    /**
     * Only 0 and 1 are matched, so any other value, including negatives, takes the community-link
     * branch.
     */
    public final int option;
    public final CommunityPrefScreen host;

    public AboutItemClickListener(CommunityPrefScreen host, int option) {
        this.option = option;
        this.host = host;
    }

    @Override
    public final void onClick(ActionCallback callback) {
        switch (option) {
            case 0:
                {
                    CommunityPrefScreen screen = host;
                    Context context = screen.context;
                    String title = context.getString(R.string.niagara_launcher);
                    String desc = Analytics.getStringWithDefaults(context,
                            R.string.concatenation_dot, 0, R.string.play_store_link,
                            title, context.getString(R.string.play_store_link));
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TITLE", title);
                    intent.putExtra("android.intent.extra.TEXT", desc);
                    // The chooser makes the system ask which app gets the share; no view is passed
                    // here, unlike the community branch.
                    ActivityLauncher.launch(context,
                            Intent.createChooser(intent, title), null);
                    AnalyticsLogger.logEvent(screen.session, "pref_share");
                    return;
                }
            case 1:
                {
                    CommunityPrefScreen screen = host;
                    Analytics.openCustomTab(screen.context,
                            "https://help.homescreen.example/article/83-press-kit");
                    AnalyticsLogger.logEvent(screen.session, "pref_press_kit");
                    return;
                }
            default:
                {
                    CommunityPrefScreen screen = host;
                    Context context = screen.context;
                    String url = context.getString(R.string.reddit_link);
                    ActivityLauncher.launch(context,
                            new Intent("android.intent.action.VIEW", Uri.parse(url)), callback.view);
                    AnalyticsLogger.logEvent(screen.session, "pref_reddit");
                    return;
                }
        }
    }
}
