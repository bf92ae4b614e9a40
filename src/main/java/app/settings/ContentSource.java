package app.settings;

import android.content.Context;

/** The content source the DI graph builds (ComponentFactory kind 5). */
public class ContentSource {
    public final Bookmarks bookmarks;
    public final Logger3 logger3;
    public final Logger logger;
    public final SessionStore session;
    public final Context context;

    /**
     * All dependencies are handed in by the DI graph; none is created here.
     */
    public ContentSource(Bookmarks bookmarks, Logger3 logger3, Logger logger, SessionStore session, Context context) {
        this.bookmarks = bookmarks;
        this.logger3 = logger3;
        this.logger = logger;
        this.session = session;
        this.context = context;
    }
}
