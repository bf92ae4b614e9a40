package app.settings;

import android.content.Context;

/** What the DI graph builds with ServiceFactory kind 0. */
public class ContextSettingsProvider {
    public final Context context;
    /**
     * The card action controller, handed in by ServiceFactory kind 0.
     */
    public final CardActionController settings;

    public ContextSettingsProvider(Context context, CardActionController settings) {
        this.context = context;
        this.settings = settings;
    }
}
