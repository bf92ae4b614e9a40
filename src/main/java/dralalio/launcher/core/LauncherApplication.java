package dralalio.launcher.core;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * The application class named by the manifest.
 */
public class LauncherApplication extends Application {
    /**
     * True when the installed build is debuggable.
     */
    public static boolean isDebug;

    @Override
    public void onCreate() {
        super.onCreate();
        isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
