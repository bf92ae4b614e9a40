package app.settings;

import android.content.Context;

/** The widget host the DI graph builds (ComponentFactory kind 13). */
public class WidgetHost {
    public final Context context;
    public final Bookmarks bookmarks;
    public final SessionStore session;
    public final PrefsStore prefsStore;

    public WidgetHost(Context context, Bookmarks bookmarks, SessionStore session, PrefsStore prefsStore) {
        this.context = context;
        this.bookmarks = bookmarks;
        this.session = session;
        this.prefsStore = prefsStore;
    }
}
