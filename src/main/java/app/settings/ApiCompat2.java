/*
 * Static wrappers that each pass their arguments to one Android framework call and return its
 * result. The class is abstract and keeps no state, so callers use only its static methods. The
 * methods are independent of one another and need no call order.
 */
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

    public static int getDeviceType(AudioDeviceInfo device) {
        return device.getType();
    }

    public static int getAccentColor(Context context) {
        // Context.getColor resolves this system accent palette entry against the context's theme.
        return context.getColor(android.R.color.system_accent1_500);
    }

    public static float getSpeed(PlaybackParams params) {
        return params.getSpeed();
    }

    public static float getPitch(PlaybackParams params) {
        return params.getPitch();
    }

    public static Object getWindowManager(Context context) {
        // Looked up by class, but returned as Object, so callers must cast it to WindowManager.
        return context.getSystemService(WindowManager.class);
    }

    public static WindowInsets getRootWindowInsets(android.view.View view) {
        return view.getRootWindowInsets();
    }

    public static void registerAnimationCallback(AnimatedVectorDrawable drawable, Animatable2.AnimationCallback callback) {
        drawable.registerAnimationCallback(callback);
    }

    public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
        // GET_DEVICES_OUTPUTS limits the result to output devices; the array is empty when none
        // are connected.
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }

    public static void setCodecCallback(MediaCodec codec, MediaCodec.Callback callback, Handler handler) {
        // Codec events are delivered on the handler's thread; MediaCodec expects the callback to
        // be set before configure.
        codec.setCallback(callback, handler);
    }

    public static void setCodecOutputSurface(MediaCodec codec, Surface surface) {
        // Switches the codec's output to another surface without reconfiguring it; the codec must
        // already have been configured with a surface.
        codec.setOutputSurface(surface);
    }

    public static void setFrameRenderedListener(MediaCodec codec, OnFrameRenderedListener listener, Handler handler) {
        codec.setOnFrameRenderedListener(listener, handler);
    }

    public static boolean isThemedSpinnerAdapter(Object obj) {
        // Returns false for null, since instanceof never matches null.
        return obj instanceof ThemedSpinnerAdapter;
    }

    public static boolean shouldShowCalendarRationale(Activity activity) {
        // True only when the user has denied the calendar read permission before without choosing
        // not to be asked again.
        return activity.shouldShowRequestPermissionRationale("android.permission.READ_CALENDAR");
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
        // Changes the builder in place; the builder that setTextDirection returns is ignored.
        builder.setTextDirection(heuristic);
    }
}
