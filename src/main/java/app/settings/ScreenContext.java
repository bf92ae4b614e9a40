package app.settings;

import android.content.Context;
import android.view.ViewGroup;

/** Where an options sheet shows: its context and the container it is added to. */
public final class ScreenContext {
    public final Context context;
    public final ViewGroup container;

    /**
     * Both are held as given; nothing here checks them for null.
     */
    public ScreenContext(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }
}
