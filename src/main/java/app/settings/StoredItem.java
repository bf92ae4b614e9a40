package app.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Process;
import android.os.UserHandle;
import android.view.View;
import android.widget.Toast;

import common.LaunchSource;

import dralalio.launcher.R;

import java.util.List;

/**
 * An app (key type 6) or a shortcut (key type 2) as it is stored: a pinned shortcut, an activity
 * of an app, or, with neither, the app's launch intent or its activity as listed when it is tapped. With an IconPlatform
 * as its params' iconLoader, its icon is shaped, cached and badged for its user (LoadIconCoroutineKt.loadIcon).
 */
public final class StoredItem extends LauncherItem implements IconLoader {
    public final String className;
    /** Set when the sheet offers no pin and list entries for it. */
    public boolean privateSpaceFlag;

    /** A pinned shortcut's id, which opens it through LauncherApps; null for an app. */
    public final String shortcutId;

    public StoredItem(String packageName, String className, ItemKey key, String label, LoaderParams params) {
        // The calling process's own user profile and no shortcut id: an app of this user.
        this(packageName, className, key, label, params, Process.myUserHandle(), null);
    }

    public StoredItem(String packageName, String className, ItemKey key, String label, LoaderParams params, UserHandle user, String shortcutId) {
        // No other names, just an empty container.
        this(packageName, className, key, label, params, user, shortcutId, new ItemContainer());
    }

    /** One found by other names too. */
    public StoredItem(String packageName, String className, ItemKey key, String label, LoaderParams params, UserHandle user, String shortcutId, ItemContainer names) {
        // A null label falls back to the package name.
        super(new AppInfo(packageName, user), key, label == null ? packageName : label,
                names, new ItemFlags(), null, params);
        this.className = className;
        this.shortcutId = shortcutId;
    }

    @Override
    public void launch(LaunchSource source, View view, LaunchOptions options, Bundle extras) {
        Context context = getContext();
        // A shortcut id wins over a class name, so a pinned shortcut always opens through
        // LauncherApps.
        if (shortcutId != null) {
            // extras go as the start options, and the shortcut opens in the item's user profile.
            context.getSystemService(LauncherApps.class).startShortcut(appInfo.packageName, shortcutId, null, extras, appInfo.user);
        } else if (className != null) {
            context.getSystemService(LauncherApps.class).startMainActivity(
                    new ComponentName(appInfo.packageName, className), appInfo.user, null, extras);
        } else {
            // Another profile's app has no launch intent here, nor has an app kept on home while it was unavailable:
            // its activity as LauncherApps lists it now, in its profile.
            Intent intent = appInfo.user.equals(Process.myUserHandle()) ? context.getPackageManager().getLaunchIntentForPackage(appInfo.packageName) : null;
            List<LauncherActivityInfo> listed = context.getSystemService(LauncherApps.class).getActivityList(appInfo.packageName, appInfo.user);
            // The launch intent comes first. Only the own profile can have one here.
            if (intent != null) {
                ActivityLauncher.launch(context, intent, view);
            } else if (!listed.isEmpty()) {
                // Starts the first activity LauncherApps lists for the package, in its returned
                // order.
                context.getSystemService(LauncherApps.class).startMainActivity(listed.get(0).getComponentName(), appInfo.user, null, extras);
            } else {
                // Neither an intent nor a listed activity is left, so the tap only shows a toast.
                Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public Object loadDrawable(Context context, boolean forIcon, kotlin.coroutines.Continuation<? super Drawable> continuation) {
        // Without an icon loader the plain package icon is returned directly, with no suspension.
        return getIconLoader() == null ? loader(context) : LoadIconCoroutineKt.loadIcon(this, context, forIcon, continuation);
    }

    @Override
    public IconCacheProvider getCacheProvider() {
        return getPlatform();
    }

    @Override
    public IconPlatform getPlatform() {
        // Throws ClassCastException when the icon loader is not an IconPlatform; null passes
        // through.
        return (IconPlatform) getIconLoader();
    }

    @Override
    public IconUser getUser() {
        // A new wrapper on each call, for the item's own user profile.
        return new IconUser(appInfo.user);
    }

    /** A legacy icon goes on a white adaptive background. */
    @Override
    public Drawable wrapIcon(Drawable icon, Context context) {
        // The inset makes up for the extra area adaptive layers have beyond the visible mask, so
        // the legacy icon is not cropped.
        return new AdaptiveIconDrawable(new ColorDrawable(Color.WHITE), new InsetDrawable(icon, AdaptiveIconDrawable.getExtraInsetFraction()));
    }

    @Override
    public Drawable loader(Context context) {
        try {
            return context.getPackageManager().getApplicationIcon(appInfo.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled package gives null instead of an exception, so callers get no icon.
            return null;
        }
    }
}
