package dralalio.launcher.ui;

import android.app.Activity;
import android.appwidget.AppWidgetManager;

import app.settings.Apps;
import app.settings.Cache;
import app.settings.ClassKeys;
import app.settings.ItemRepository;
import app.settings.LoaderParams;
import app.settings.ShortcutInvoker;
import common.LaunchHost;
import dralalio.launcher.shortcut.ErrorHandler;
import dralalio.launcher.shortcut.RequestConfig;
import dralalio.launcher.widget.WidgetBinder;
import dralalio.launcher.widget.WidgetManager;

import org.koin.core.context.GlobalContext;

/**
 * The parts an activity takes, from the objects of the app's Koin.
 */
public final class AppDependencyFactory implements DependencyFactory {
    public static <T> T get(Class<T> type) {
        // Throws when Koin is not started or holds no object of this type; the cast checks what it
        // returns.
        return type.cast(GlobalContext.INSTANCE.get().get(ClassKeys.keyOf(type), null, null));
    }

    @Override
    public ErrorHandler errorHandler(Activity activity) {
        // A new handler on each call, unlike the parts below, which are Koin's shared objects.
        return new ErrorHandler();
    }

    @Override
    public WidgetBinder widgetBinder(Activity activity, LaunchHost host) {
        // The application context keeps the widget manager from holding on to the activity.
        return new WidgetBinder(AppWidgetManager.getInstance(activity.getApplicationContext()), get(ItemRepository.class));
    }

    @Override
    public WidgetManager widgetManager(Activity activity) {
        return get(WidgetManager.class);
    }

    @Override
    public ShortcutInvoker shortcutInstaller(Activity activity) {
        // Built anew on each call, over the same shared cache and apps that shortcutCache and apps
        // return.
        return new ShortcutInvoker(get(ItemRepository.class), shortcutCache(activity), apps(activity));
    }

    @Override
    public RequestConfig requestConfig(Activity activity) {
        return new RequestConfig(get(LoaderParams.class));
    }

    @Override
    public Cache shortcutCache(Activity activity) {
        return get(Cache.class);
    }

    @Override
    public Apps apps(Activity activity) {
        return get(Apps.class);
    }
}
