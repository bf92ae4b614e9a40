package app.settings;

import android.app.Activity;
import android.media.MediaCodec.OnFrameRenderedListener;
import android.content.Context;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.media.PlaybackParams;
import android.os.Handler;
import android.security.NetworkSecurityPolicy;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.view.Surface;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ThemedSpinnerAdapter;

/**
 * Abstract only to prevent instances; every member is static.
 */
public abstract class ApiCompat2 {
    public static boolean isCleartextAllowed(NetworkSecurityPolicy policy) {
        return policy.isCleartextTrafficPermitted();
    }

    public static AccessibilityNodeInfo.AccessibilityAction scrollRightAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction scrollUpAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction scrollToPositionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION;
    }

    /**
     * Thin wrappers calling the platform methods directly; callers must check the API level each
     * method needs before calling.
     */
    public static int getDeviceType(AudioDeviceInfo $this$deviceCompat) {
        return $this$deviceCompat.getType();
    }

    /**
     * system_accent1_500 is a dynamic colour resource that exists only on newer Android releases,
     * so older devices fail to resolve it.
     */
    public static int getAccentColor(Context $this$androidAccentColor) {
        return $this$androidAccentColor.getColor(android.R.color.system_accent1_500);
    }

    public static float getSpeed(PlaybackParams $this$playbackSpeed) {
        return $this$playbackSpeed.getSpeed();
    }

    public static float getPitch(PlaybackParams $this$playbackPitch) {
        return $this$playbackPitch.getPitch();
    }

    public static Object getWindowManager(Context $this$windowManagerCompat) {
        // Resolves the service by class and returns it untyped; may be null if unavailable.
        WindowManager service = $this$windowManagerCompat.getSystemService(WindowManager.class);
        return service;
    }

    public static WindowInsets getRootWindowInsets(android.view.View $this$rootWindowInsetsCompat) {
        return $this$rootWindowInsetsCompat.getRootWindowInsets();
    }

    public static void registerAnimationCallback(AnimatedVectorDrawable $this$registerAnimationCallbackCompat, Animatable2.AnimationCallback callback) {
        $this$registerAnimationCallbackCompat.registerAnimationCallback(callback);
    }

    public static AudioDeviceInfo[] getOutputDevices(AudioManager $this$outputDevicesCompat) {
        // Flag value 2 selects output devices only, per AudioManager.GET_DEVICES_OUTPUTS.
        AudioDeviceInfo[] devices = $this$outputDevicesCompat.getDevices(2);
        return devices;
    }

    public static void setCodecCallback(MediaCodec $this$setCallbackCompat, MediaCodec.Callback callback, Handler handler) {
        $this$setCallbackCompat.setCallback(callback, handler);
    }

    public static void setCodecOutputSurface(MediaCodec $this$setOutputSurfaceCompat, Surface surface) {
        $this$setOutputSurfaceCompat.setOutputSurface(surface);
    }

    public static void setFrameRenderedListener(MediaCodec $this$frameRenderedListenerCompat, OnFrameRenderedListener listener, Handler handler) {
        $this$frameRenderedListenerCompat.setOnFrameRenderedListener(listener, handler);
    }

    public static boolean isThemedSpinnerAdapter(Object obj) {
        return obj instanceof ThemedSpinnerAdapter;
    }

    public static boolean shouldShowCalendarRationale(Activity $this$shouldShowCalendarRationaleCompat) {
        // Asks the wrapped holder whether to explain the calendar read permission before
        // requesting it again.
        boolean permissionRationale = $this$shouldShowCalendarRationaleCompat.shouldShowRequestPermissionRationale("android.permission.READ_CALENDAR");
        return permissionRationale;
    }

    public static void setTextDirection(StaticLayout.Builder $this$setTextDirectionCompat, TextDirectionHeuristic heuristic) {
        $this$setTextDirectionCompat.setTextDirection(heuristic);
    }
}
