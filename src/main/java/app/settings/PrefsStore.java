package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** A preference store the DI graph builds (ComponentFactory kind 3) over the app's shared preferences. */
public class PrefsStore {
    public final Context context;
    public final SharedPreferences preferences;

    /**
     * Both references are held strongly, so an activity context passed here stays alive as long as
     * the store.
     */
    public PrefsStore(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
