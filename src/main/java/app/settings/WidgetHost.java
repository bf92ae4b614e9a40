package app.settings;

import android.content.Context;

/** The widget host the DI graph builds (ComponentFactory kind 13). */
public class WidgetHost implements Feature29 {
    public final Context context;
    public final Bookmarks bookmarks;
    public final SessionStore session;
    public final PrefsStore prefsStore;
    /** The widget picker's state (WidgetListBuilder): the slot to fill, its columns, the providers by app, the app shown open, its settings. */
    public Object widgetConfig;
    public int spanCount;
    public Object widgetGroups;
    public Object appInfo;
    public PrefsSource settings;
    /** The widget picked in the picker. */
    public WidgetPreview picked;

    public WidgetHost(Context context, Bookmarks bookmarks, SessionStore session, PrefsStore prefsStore) {
        this.context = context;
        this.bookmarks = bookmarks;
        this.session = session;
        this.prefsStore = prefsStore;
        // The provider list is read once, when the host is built. Providers installed later are
        // not in it.
        this.widgetGroups = WidgetGroup.load(context);
    }

    public void onClickOnWidgetPreviewHsi(WidgetPreview preview) {
        // Only records the choice; a later click replaces it.
        picked = preview;
    }
}
