/*
 * Each static method forwards one call to an Android framework method, so callers reach these APIs
 * through this class alone. The class holds no state, needs no call order and is never
 * instantiated. The StaticLayout.Builder helpers each set one option on a builder that
 * obtainLayoutBuilder creates, before the caller builds the layout. Scroll listeners are attached
 * with setScrollListener and detached with clearScrollListener. The remaining methods wrap color,
 * icon, permission, power, StrictMode, media and text-style calls.
 */
package app.settings;

import android.view.View.OnScrollChangeListener;
import android.media.MediaCodec.OnFrameRenderedListener;
import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.InsetDrawable;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaCryptoException;
import android.media.MediaDrmResetException;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StrictMode;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ApiCompat
{
    /**
     * Passing null removes whatever listener setScrollListener attached; RecyclerView inherits
     * this setter from View.
     */
    public static void clearScrollListener(final RecyclerView recyclerView) {
        recyclerView.setOnScrollChangeListener(null);
    }
    
    /**
     * Returns tone 500 of the second system accent palette as a packed ARGB int.
     */
    public static int getAccent2Color(final Context context) {
        return context.getColor(android.R.color.system_accent2_500);
    }
    
    /**
     * Same as getAccent2Color, but for the third accent palette.
     */
    public static int getAccent3Color(final Context context) {
        return context.getColor(android.R.color.system_accent3_500);
    }
    
    public static Icon getActionIcon(final Notification.Action action) {
        return action.getIcon();
    }
    
    public static Drawable getForeground(final View view) {
        return view.getForeground();
    }
    
    /**
     * The result must be cast by the caller and is null when no service is registered for the
     * class.
     */
    public static Object getSystemServiceOf(final Context context, final Class clazz) {
        return context.getSystemService(clazz);
    }
    
    public static void enableCleartextDetection(final StrictMode.VmPolicy.Builder builder) {
        builder.detectCleartextNetwork();
    }
    
    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the calling app.
     */
    public static int checkPermission(final Context context, final String permission) {
        return context.checkSelfPermission(permission);
    }
    
    /**
     * Same check as checkPermission, with the permission name fixed.
     */
    public static int checkUpdateDeviceStats(final Context context) {
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }
    
    public static boolean isIgnoringBatteryOptimizations(final PowerManager powerManager) {
        // The package name is a fixed string, not taken from a Context, so the answer always
        // concerns that one package.
        return powerManager.isIgnoringBatteryOptimizations("dralalio.launcher");
    }
    
    public static boolean shouldShowRationale(final Activity activity, final String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
    
    /**
     * The handler's thread is the thread the listener is called on.
     */
    public static void setFrameRenderedListener(final MediaCodec mediaCodec, final OnFrameRenderedListener onFrameRenderedListener, final Handler handler) {
        mediaCodec.setOnFrameRenderedListener(onFrameRenderedListener, handler);
    }
    
    public static void setIncludePad(final StaticLayout.Builder builder, final boolean includePad) {
        builder.setIncludePad(includePad);
    }
    
    public static void setInsetDrawable(final InsetDrawable insetDrawable, final Drawable drawable) {
        insetDrawable.setDrawable(drawable);
    }
    
    /**
     * The additive spacing comes before the multiplier, in the same order the builder expects.
     */
    public static void setLineSpacing(final StaticLayout.Builder builder, final float spacingAdd, final float spacingMult) {
        builder.setLineSpacing(spacingAdd, spacingMult);
    }
    
    public static void setMaxLines(final StaticLayout.Builder builder, final int maxLines) {
        builder.setMaxLines(maxLines);
    }
    
    /**
     * A MediaCryptoException from the framework is passed straight to the caller.
     */
    public static void setMediaDrmSession(final MediaCrypto mediaCrypto, final byte[] mediaDrmSession) throws MediaCryptoException {
        mediaCrypto.setMediaDrmSession(mediaDrmSession);
    }
    
    /**
     * The argument is a style resource id, applied as the view's text appearance.
     */
    public static void setTextAppearanceRes(final TextView textView, final int textAppearance) {
        textView.setTextAppearance(textAppearance);
    }
    
    /**
     * Callers can test for this exception type without referring to the class themselves.
     */
    public static boolean isMediaDrmResetException(final Throwable t) {
        return t instanceof MediaDrmResetException;
    }
    
    public static void setHyphenationFrequency(final StaticLayout.Builder builder, final int hyphenationFrequency) {
        builder.setHyphenationFrequency(hyphenationFrequency);
    }
    
    public static void setLayoutAlignment(final StaticLayout.Builder builder, final Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }
    
    public static void setLayoutEllipsize(final StaticLayout.Builder builder, final TextUtils.TruncateAt ellipsize) {
        builder.setEllipsize(ellipsize);
    }
    
    public static void setScrollListener(final RecyclerView recyclerView, final OnScrollChangeListener onScrollChangeListener) {
        recyclerView.setOnScrollChangeListener(onScrollChangeListener);
    }
    
    /**
     * The start index is fixed at 0, so end must lie between 0 and text.length().
     */
    public static StaticLayout.Builder obtainLayoutBuilder(final CharSequence text, final int end, final TextPaint paint, final int width) {
        // Lays out the text from index 0 up to end, wrapped to width.
        return StaticLayout.Builder.obtain(text, 0, end, paint, width);
    }
}
