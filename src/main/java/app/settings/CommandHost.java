package app.settings;

import android.content.Context;

/**
 * Where secret commands run: the context they use.
 */
public final class CommandHost {
    public final Context context;

    public CommandHost(Context context) {
        this.context = context;
    }
}
