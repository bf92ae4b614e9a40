/*
 * Holds the paints and colours for a fading shadow. setColor turns one colour into three alpha
 * steps and points colorPaint at the strongest. The static stop arrays give gradient positions for
 * three and four colours, beside colour arrays of the same lengths.
 */
package app.settings;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class ShadowPaints {

    @NonNull
    public static final int[] gradientColors;
    @NonNull
    public static final float[] gradientStops;
    @NonNull
    public static final int[] edgeColors;
    @NonNull
    public static final float[] edgeStops;

    public int startColor;
    public int middleColor;
    public int endColor;
    @NonNull
    public final Path shadowPath;
    @NonNull
    public final Paint clearPaint;
    @NonNull
    public final Paint colorPaint;
    @NonNull
    public final Paint cornerPaint;
    @NonNull
    public final Paint edgePaint;

    public ShadowPaints() {
        shadowPath = new Path();
        clearPaint = new Paint();
        colorPaint = new Paint();
        // colorPaint must exist before this call, which is why it is created first.
        setColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);

        // edgePaint copies this paint, including the fill style.
        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(cornerPaint);
    }

    public final void setColor(@ColorInt int color) {
        // Alpha 68, 20 and 0 out of 255; for black these give 0x44000000, 0x14000000 and fully
        // transparent.
        int startColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 68);
        this.startColor = startColor;
        int middleColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 20);
        this.middleColor = middleColor;
        int endColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0);
        this.endColor = endColor;
        this.colorPaint.setColor(startColor);
    }

    static {
        gradientColors = new int[3];
        gradientStops = new float[]{0f, 0.5f, 1f};
        edgeColors = new int[4];
        // The two zero stops make the first two edge colours meet at the start, giving a hard step
        // there.
        edgeStops = new float[]{0f, 0f, 0.5f, 1f};
    }
}
