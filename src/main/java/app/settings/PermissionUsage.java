package app.settings;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * The permission usage screen: its context and the scope its actions run in.
 */
public class PermissionUsage {
    public final Context context;
    /**
     * Actions started from the screen, such as opening an app's settings, run here.
     */
    public final CoroutineScope settings;

    public PermissionUsage(Context context, CoroutineScope settings) {
        this.context = context;
        this.settings = settings;
    }
}
