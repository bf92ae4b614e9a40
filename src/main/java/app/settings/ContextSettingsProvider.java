package app.settings;

import android.content.Context;

/** What the DI graph builds with ServiceFactory kind 0. */
public class ContextSettingsProvider {
    public final Context context;
    public final AppSettings2 settings;

    public ContextSettingsProvider(Context context, AppSettings2 settings) {
        this.context = context;
        this.settings = settings;
    }
}
