package app.settings;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.pm.LauncherApps;

import dralalio.launcher.savesystem.Database;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

/**
 * The launcher's data host (ContextImpl's implementation): stored records from the database, and
 * whether an item still binds (a widget's id still has its provider, a shortcut's app is there).
 */
public class LauncherHost extends ContextImpl {
    public final Context context;
    public final Database database;

    public LauncherHost(Context context, Database database) {
        this.context = context;
        this.database = database;
    }

    @Override
    public Object load(long id, Integer first, Integer second) {
        // first and second are not read; Room returns null when no App row has this id.
        return database.dao().getApp(id);
    }

    @Override
    public Object load(LauncherItem entry, Deferred<?> request) {
        // getCompleted throws unless the request has already completed, so it must finish before
        // this is called.
        return request.getCompleted();
    }

    @Override
    public boolean canBind(LauncherItem entry, Object hint) {
        if (entry instanceof WidgetItem) {
            // getAppWidgetInfo returns null once the id no longer has a provider.
            return AppWidgetManager.getInstance(context).getAppWidgetInfo(((WidgetItem) entry).spec.appWidgetId) != null;
        }
        // False when the package is missing or disabled for the item's user.
        return context.getSystemService(LauncherApps.class).isPackageEnabled(entry.appInfo.packageName, entry.appInfo.user);
    }

    @Override
    public EntryDescriptor findDescriptor(LauncherItem entry, boolean option) {
        return new EntryDescriptor() {
        };
    }

    @Override
    public Object queryBadgeResult(LauncherItem entry, boolean flag, Continuation<? super BadgeResult> continuation) {
        return null;
    }
}
