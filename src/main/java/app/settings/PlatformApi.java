/*
 * Static one-line forwards to Android and java.nio calls, most of which simply pass their
 * arguments through and return the platform result. They cover notification channels, text
 * classification, job constraints, broadcast receivers, app widgets, instant-app checks,
 * StrictMode and bitmap config. None of them keeps any state, so they can be called in any order.
 */
package app.settings;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.text.TextPaint;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public abstract class PlatformApi {
  /**
   * Paths.get joins path and the more parts with the platform separator; more may be empty.
   */
  public static Path toPath(String path, String[] more) {
    return Paths.get(path, more);
  }

  /**
   * Only the VmPolicy later built from this builder gains detection of content URIs shared without
   * permission.
   */
  public static void enableContentUriCheck(StrictMode.VmPolicy.Builder builder) {
    builder.detectContentUriWithoutPermission();
  }

  public static NotificationChannel rankingChannel(NotificationListenerService.Ranking ranking) {
    return ranking.getChannel();
  }

  public static Intent classificationIntent(TextClassification classification) {
    return classification.getIntent();
  }

  public static Drawable classificationIcon(TextClassification classification) {
    return classification.getIcon();
  }

  /**
   * Lists the app widget providers that the given package offers to the given user.
   */
  public static List listInstalledProviders(AppWidgetManager appWidgetManager, String packageName, UserHandle user) {
    return appWidgetManager.getInstalledProvidersForPackage(packageName, user);
  }

  public static void setBatteryNotLow(JobInfo.Builder builder, boolean requires) {
    builder.setRequiresBatteryNotLow(requires);
  }

  public static boolean isInstantApp(PackageManager packageManager, String packageName) {
    return packageManager.isInstantApp(packageName);
  }

  /**
   * The channel id is fixed, so every call describes the same channel, at high importance, with
   * only the visible name varying.
   */
  public static NotificationChannel createUsageChannel(String name) {
    return new NotificationChannel("usage-breaker", name, NotificationManager.IMPORTANCE_HIGH);
  }

  /**
   * HARDWARE bitmaps live in graphics memory and cannot be changed in place.
   */
  public static Bitmap.Config hardwareConfig() {
    return Bitmap.Config.HARDWARE;
  }

  /**
   * Flags are passed to the three-argument registerReceiver. The returned sticky intent is dropped
   * here, while registerReceiverIntent returns it.
   */
  public static void registerReceiver(Context context, android.content.BroadcastReceiver receiver, IntentFilter filter, int flags) {
    context.registerReceiver(receiver, filter, flags);
  }

  public static void castPinItemRequest(Object event) {
    // The cast throws ClassCastException when event is not a PinItemRequest.
    LauncherApps.PinItemRequest pinItemRequest = (LauncherApps.PinItemRequest) event;
  }

  public static Intent registerReceiverIntent(Context context, android.content.BroadcastReceiver receiver, IntentFilter filter, int flags) {
    return context.registerReceiver(receiver, filter, flags);
  }

  public static void silenceChannel(NotificationChannel channel) {
    // A null sound with null attributes makes the channel play no sound.
    channel.setSound(null, null);
  }

  public static TextClassifier asTextClassifier(Object textClassifier) {
    // Throws ClassCastException when the object is not a TextClassifier.
    return (TextClassifier) textClassifier;
  }

  public static void disableVibration(NotificationChannel channel) {
    channel.enableVibration(false);
  }

  public static CharSequence classificationLabel(TextClassification classification) {
    return classification.getLabel();
  }

  public static String fontVariationSettings(TextPaint paint) {
    return paint.getFontVariationSettings();
  }

  /**
   * Classifies the text from index 0 up to selectionEndIndex, with null default locales.
   */
  public static TextClassification classifyText(TextClassifier textClassifier, CharSequence text, int selectionEndIndex) {
    return textClassifier.classifyText(text, 0, selectionEndIndex, null);
  }

  public static void setChannelDescription(NotificationChannel channel, String description) {
    channel.setDescription(description);
  }

  public static void setStorageNotLow(JobInfo.Builder builder, boolean requires) {
    builder.setRequiresStorageNotLow(requires);
  }

  public static String classificationText(TextClassification classification) {
    return classification.getText();
  }

  public static void disableLights(NotificationChannel channel) {
    channel.enableLights(false);
  }

  /**
   * index must lie from 0 to entityCount() minus 1.
   */
  public static String classificationEntity(TextClassification classification, int index) {
    return classification.getEntity(index);
  }

  public static RemoteAction castRemoteAction(Object item) {
    return (RemoteAction) item;
  }

  public static int entityCount(TextClassification classification) {
    return classification.getEntityCount();
  }
}
