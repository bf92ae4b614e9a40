package app.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import common.LaunchSource;

/**
 * An app (key type 6) or a shortcut (key type 2) as it is stored: an activity of an app, or, with
 * no activity, the app's launch intent.
 */
public final class StoredItem extends CoroutineKey {
    public final String className;

    public StoredItem(String packageName, String className, ItemKey key, String label, LoaderParams params) {
        super(new AppInfo(packageName, Process.myUserHandle()), key, label == null ? packageName : label,
                new ItemContainer(), new ItemFlags(), null, params);
        this.className = className;
    }

    @Override
    public void launch(LaunchSource source, View view, LaunchOptions options, Bundle extras) {
        Context context = getContext();
        if (className != null) {
            context.getSystemService(LauncherApps.class).startMainActivity(
                    new ComponentName(appInfo.packageName, className), appInfo.user, null, extras);
        } else {
            ActivityLauncher.launch(context, context.getPackageManager().getLaunchIntentForPackage(appInfo.packageName), view);
        }
    }

    @Override
    public Object loadDrawable(Context context, boolean forIcon, kotlin.coroutines.Continuation<? super Drawable> continuation) {
        try {
            return context.getPackageManager().getApplicationIcon(appInfo.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
