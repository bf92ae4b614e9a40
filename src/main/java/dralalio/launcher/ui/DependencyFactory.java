package dralalio.launcher.ui;

import android.app.Activity;

import app.settings.Apps;
import app.settings.Cache;
import app.settings.ShortcutInvoker;
import common.LaunchHost;
import dralalio.launcher.shortcut.ErrorHandler;
import dralalio.launcher.shortcut.RequestConfig;
import dralalio.launcher.widget.WidgetBinder;
import dralalio.launcher.widget.WidgetManager;

/**
 * The parts an activity takes from the app's dependency container.
 */
public interface DependencyFactory {
    /**
     * Each method is handed the activity it serves; an implementation may ignore it and return
     * shared objects.
     */
    ErrorHandler errorHandler(Activity activity);

    WidgetBinder widgetBinder(Activity activity, LaunchHost host);

    WidgetManager widgetManager(Activity activity);

    ShortcutInvoker shortcutInstaller(Activity activity);

    RequestConfig requestConfig(Activity activity);

    Cache shortcutCache(Activity activity);

    Apps apps(Activity activity);
}
