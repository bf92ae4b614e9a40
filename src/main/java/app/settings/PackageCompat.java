/*
 * Gathers static wrappers around newer Android API overloads: package and intent lookups that take
 * typed flag objects, back-invocation callback registration, and typed Parcelable reads from
 * Bundles and Intents. Each method passes its arguments straight to a single platform call and
 * returns that call's result unchanged.
 */
package app.settings;

import android.app.Activity;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.os.UserHandle;
import android.widget.RemoteViews;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.List;

public abstract class PackageCompat {

    /**
     * Throws NameNotFoundException when no package of that name can be found; loadApplicationInfo
     * does the same.
     */
    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, flags);
    }

    public static ApplicationInfo loadApplicationInfo(PackageManager packageManager, String packageName, PackageManager.ApplicationInfoFlags flags) throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName, flags);
    }

    /**
     * Returns the activities that match the intent, or an empty list when none match;
     * queryServices does the same for services.
     */
    public static List queryActivities(PackageManager packageManager, Intent intent, PackageManager.ResolveInfoFlags flags) {
        return packageManager.queryIntentActivities(intent, flags);
    }

    public static List queryServices(PackageManager packageManager, Intent intent, PackageManager.ResolveInfoFlags flags) {
        return packageManager.queryIntentServices(intent, flags);
    }

    /**
     * Returns the best matching activity, or null when no activity matches.
     */
    public static ResolveInfo resolveActivity(PackageManager packageManager, Intent intent, PackageManager.ResolveInfoFlags flags) {
        return packageManager.resolveActivity(intent, flags);
    }

    /**
     * Zero flags asks for default matching with no extra query options.
     */
    public static PackageManager.ResolveInfoFlags noResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlags(long flags) {
        return PackageManager.ResolveInfoFlags.of(flags);
    }

    public static OnBackInvokedDispatcher getBackInvokedDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Registers at PRIORITY_OVERLAY, so this callback is offered back events ahead of
        // callbacks registered at default priority.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static void unregisterBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Only the same callback object that was registered is removed.
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }

    /**
     * A plain cast, so an object of another type throws ClassCastException;
     * toBackInvokedDispatcher works the same way.
     */
    public static OnBackInvokedCallback toBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static OnBackInvokedDispatcher toBackInvokedDispatcher(Object dispatcher) {
        return (OnBackInvokedDispatcher) dispatcher;
    }

    /**
     * Reads the notification's picture as a Bitmap and returns null when the key is absent.
     */
    public static Object getPicture(Bundle bundle) {
        return bundle.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class);
    }

    public static Object getApplicationInfoExtra(Bundle bundle, String ref) {
        return bundle.getParcelable(ref, ApplicationInfo.class);
    }

    public static Object getMediaSessionToken(Bundle bundle) {
        return bundle.getParcelable(Notification.EXTRA_MEDIA_SESSION, MediaSession.Token.class);
    }

    /**
     * The caller picks the class that the messaging person is read as; getSenderPerson takes its
     * class the same way.
     */
    public static Object getMessagingUser(Bundle bundle, Class clazz) {
        return bundle.getParcelable(Notification.EXTRA_MESSAGING_PERSON, clazz);
    }

    public static Object getAppWidgetPreview(Bundle bundle) {
        // Reads under a literal key rather than a platform constant, as do getSenderPerson and
        // getRemoteCallback.
        return bundle.getParcelable("appWidgetPreview", RemoteViews.class);
    }

    public static Object getSenderPerson(Bundle bundle, Class clazz) {
        return bundle.getParcelable("sender_person", clazz);
    }

    public static Object getLargeIcon(Bundle bundle) {
        // Asks only for Parcelable, so any Parcelable stored under the big large-icon key is
        // returned as it is.
        return bundle.getParcelable(Notification.EXTRA_LARGE_ICON_BIG, Parcelable.class);
    }

    public static Object getRemoteCallback(Bundle bundle) {
        return bundle.getParcelable("android.intent.extra.REMOTE_CALLBACK", Message.class);
    }

    public static Object getUser(Bundle bundle) {
        return bundle.getParcelable(Intent.EXTRA_USER, UserHandle.class);
    }

    public static Object getComponentName(Bundle bundle) {
        return bundle.getParcelable(Intent.EXTRA_COMPONENT_NAME, ComponentName.class);
    }

    /**
     * Reads the pin-item request from the intent extras as the caller-given class.
     */
    public static Object getPinItemRequest(Intent intent, Class clazz) {
        return intent.getParcelableExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, clazz);
    }
}
