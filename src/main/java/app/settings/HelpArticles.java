package app.settings;

import android.content.Context;

import kotlin.Unit;

/**
 * The help dialog's pages: article rows that open a help-centre article.
 */
public class HelpArticles {
    public final Context context;
    public final SessionStore analytics;

    public HelpArticles(Context context, SessionStore analytics) {
        this.context = context;
        this.analytics = analytics;
    }

    /**
     * A row with icon, title and description; a click logs tag (when not null) and opens url.
     */
    public final void addArticle(BindingHolder holder, CharSequence title, CharSequence description, int iconRes, String url, String tag) {
        DialogHelper.addAction(holder, 0, title, description, holder.loadIcon(iconRes), clicked -> {
            // With a null tag the article opens and nothing is logged.
            if (tag != null) {
                AnalyticsLogger.logEvent(analytics, tag);
            }
            // Opened with the holder's context, the context of the screen showing the row.
            Analytics.openCustomTab(holder.context, url);
            return Unit.INSTANCE;
        }, null, false, false, null, null, 0);
    }

    /**
     * defaults is never read; every other argument goes straight to addArticle.
     */
    public static void addArticleWithDefaults(HelpArticles notice, BindingHolder holder, CharSequence title, CharSequence description, int iconRes, String url, String tag, int defaults) {
        notice.addArticle(holder, title, description, iconRes, url, tag);
    }
}
