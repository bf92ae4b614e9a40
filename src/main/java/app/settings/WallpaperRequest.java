package app.settings;

import android.content.ComponentName;
import android.os.UserHandle;

/**
 * An app to start: its launcher activity and the profile it runs in.
 */
public final class WallpaperRequest {
    public final ComponentName component;
    public final UserHandle user;

    public WallpaperRequest(ComponentName component, UserHandle user) {
        this.component = component;
        this.user = user;
    }
}
