/*
 * Static wrappers around newer Android platform APIs: audio offload and direct playback, stream
 * event callbacks, accessibility page actions, color-state-list drawables, insets, text direction,
 * CoordinatorLayout attribute data, SurfaceView surface control, typed image asset opening and TLS
 * session tickets. Most methods pass their arguments to one platform call and return its result
 * unchanged. The rest return a platform constant, test or cast a type, or read a field. None adds
 * checks or keeps state.
 */
package app.settings;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.drawable.ColorStateListDrawable;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;
import android.text.TextDirectionHeuristic;
import android.util.AttributeSet;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import dralalio.launcher.R;

import java.io.FileNotFoundException;

import javax.net.ssl.SSLSocket;

public abstract class CompatUtils {

    /**
     * Asks the platform whether this format can be played directly, without mixing, under these
     * attributes.
     */
    public static boolean isDirectPlaybackSupported(AudioFormat format, AudioAttributes attributes) {
        return AudioTrack.isDirectPlaybackSupported(format, attributes);
    }

    /**
     * The query is static on AudioManager and needs no track instance.
     */
    public static boolean isOffloadedPlaybackSupported(AudioFormat format, AudioAttributes attributes) {
        return AudioManager.isOffloadedPlaybackSupported(format, attributes);
    }

    /**
     * Returns the builder from setOffloadedPlayback, so calls can be chained.
     */
    public static AudioTrack.Builder setOffloadedPlayback(AudioTrack.Builder builder, boolean offload) {
        return builder.setOffloadedPlayback(offload);
    }

    /**
     * Delay and padding are counts of frames to skip at the start and end of the offloaded stream.
     */
    public static void setOffloadDelayPadding(AudioTrack audioTrack, int delayInFrames, int paddingInFrames) {
        audioTrack.setOffloadDelayPadding(delayInFrames, paddingInFrames);
    }

    /**
     * capturePolicy is expected to be one of the AudioAttributes ALLOW_CAPTURE_BY constants.
     */
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    /**
     * The track's stream events go to eventCallback, run on executor.
     */
    public static void registerStreamEventCallback(AudioTrack track, java.util.concurrent.Executor executor, AudioTrack.StreamEventCallback eventCallback) {
        track.registerStreamEventCallback(executor, eventCallback);
    }

    /**
     * Pass the same callback instance that was registered, or nothing is removed.
     */
    public static void unregisterStreamEventCallback(AudioTrack track, AudioTrack.StreamEventCallback eventCallback) {
        track.unregisterStreamEventCallback(eventCallback);
    }

    /**
     * Returns the platform's shared page-up action constant; no new action object is made.
     */
    public static AccessibilityNodeInfo.AccessibilityAction getActionPageUp() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getActionPageRight() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
    }

    /**
     * Check with this before castColorStateListDrawable, which throws ClassCastException for any
     * other object.
     */
    public static boolean isColorStateListDrawable(Object drawable) {
        return drawable instanceof ColorStateListDrawable;
    }

    public static ColorStateListDrawable castColorStateListDrawable(Object drawable) {
        return (ColorStateListDrawable) drawable;
    }

    public static ColorStateList getColorStateList(ColorStateListDrawable drawable) {
        return drawable.getColorStateList();
    }

    public static int getInsetBottom(Insets insets) {
        return insets.bottom;
    }

    public static int getInsetTop(Insets insets) {
        return insets.top;
    }

    public static TextDirectionHeuristic getTextDirectionHeuristic(TextView view) {
        return view.getTextDirectionHeuristic();
    }

    /**
     * Saves the attribute data the layout was styled from for view inspection, using
     * coordinatorLayoutStyle as the default style attribute and no default style resource.
     */
    public static void saveCoordinatorLayoutAttributes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet set, TypedArray typedArray) {
        layout.saveAttributeDataForStyleable(context, attrs, set, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    public static SurfaceControl getSurfaceControl(SurfaceView view) {
        return view.getSurfaceControl();
    }

    /**
     * Opens the content at uri as any image MIME type. The options go to the provider, and no
     * cancellation signal is given. Throws FileNotFoundException when no such stream is available.
     */
    public static AssetFileDescriptor openImageAsset(ContentResolver resolver, Uri uri, Bundle options) throws FileNotFoundException {
        return resolver.openTypedAssetFile(uri, "image/*", options, null);
    }

    /**
     * Always turns session tickets on; this method cannot turn them off.
     */
    public static void setUseSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
