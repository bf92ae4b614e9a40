/*
 * Static one-line wrappers around notification listener, notification channel, adaptive icon,
 * package manager, display, autofill and java.time calls. Each method passes its arguments to a
 * single platform call, cast or instanceof test and returns the result, and the class holds no
 * state.
 */
package app.settings;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.view.Display;
import android.widget.EditText;

import dralalio.launcher.notification.NotificationListener;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Executor;

public abstract class NotificationCompatUtils {

    public static void snoozeNotificationBriefly(NotificationListener service, String key) {
        // Snoozes the notification with this key for a duration of 1, the smallest positive value.
        service.snoozeNotification(key, 1L);
    }

    public static boolean isAdaptiveIcon(Object icon) {
        return icon instanceof AdaptiveIconDrawable;
    }

    public static void noOp() {}

    public static NotificationChannel createBatchReminderChannel(String name) {
        // Channel id batch_reminder at default importance.
        return new NotificationChannel(
            "batch_reminder", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static LauncherApps.PinItemRequest toPinItemRequest(Parcelable p) {
        // Throws ClassCastException unless the parcelable is a PinItemRequest.
        return (LauncherApps.PinItemRequest) p;
    }

    public static boolean isInstantApp(PackageManager pm) {
        return pm.isInstantApp();
    }

    public static void setExecutor(ExecutorTarget receiver, Executor executor) {
        receiver.setExecutor(executor);
    }

    public static AdaptiveIconDrawable asAdaptiveIcon(Object icon) {
        // Throws ClassCastException unless isAdaptiveIcon is true for the same object.
        return (AdaptiveIconDrawable) icon;
    }

    public static NotificationChannel createMorningChannel(String name) {
        // Channel id morning-mode at high importance, which lets its notifications appear as
        // heads-up alerts.
        return new NotificationChannel(
            "morning-mode", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static String getChannelId(NotificationChannel channel) {
        return channel.getId();
    }

    public static void hideBadge(NotificationChannel channel) {
        // Like makeLockscreenPublic, this takes effect only if called before the channel is
        // created with NotificationManager.
        channel.setShowBadge(false);
    }

    public static boolean isHdrDisplay(Display display) {
        return display.isHdr();
    }

    public static void setAutofillHints(EditText editText, String[] hints) {
        editText.setAutofillHints(hints);
    }

    public static boolean isAdaptiveDrawable(Drawable drawable) {
        return drawable instanceof AdaptiveIconDrawable;
    }

    public static StatusBarNotification[] getSnoozedNotifications(NotificationListener service) {
        return service.getSnoozedNotifications();
    }

    public static String formatDateTime(LocalDateTime time, DateTimeFormatter formatter) {
        return time.format(formatter);
    }

    public static AdaptiveIconDrawable castAdaptiveIcon(Drawable icon) {
        // Throws ClassCastException unless isAdaptiveDrawable is true for the drawable.
        return (AdaptiveIconDrawable) icon;
    }

    public static Drawable foregroundOf(AdaptiveIconDrawable icon) {
        return icon.getForeground();
    }

    public static Instant minusDuration(Instant instant, Duration duration) {
        // Returns a new Instant; the passed instant is immutable and stays unchanged.
        return instant.minus(duration);
    }

    public static void snoozeNotification(NotificationListener service, String key, long duration) {
        // Same call as snoozeNotificationBriefly, but with a caller-chosen duration.
        service.snoozeNotification(key, duration);
    }

    public static void makeLockscreenPublic(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

}
