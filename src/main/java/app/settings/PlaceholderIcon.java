package app.settings;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * An icon that only takes its place: width by height pixels, filled with color when one is given,
 * else transparent. A list that draws every entry's icon in the same slot gives it to entries
 * without an icon, so their labels line up with those that have one.
 */
public final class PlaceholderIcon extends Drawable {
    private final int width;
    private final int height;
    private final Paint paint;

    public PlaceholderIcon(int width, int height, Integer color) {
        this.width = width;
        this.height = height;
        if (color != null) {
            // A paint exists only with a color. Without one, nothing is ever drawn.
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setColor(color);
        } else {
            this.paint = null;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size sizes the slot, but draw fills whatever bounds are set.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (paint != null) {
            // The whole bounds are filled, which need not be width by height.
            canvas.drawRect(getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // With no paint, alpha and the color filter are ignored and the icon stays transparent.
        if (paint != null) {
            paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (paint != null) {
            paint.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Translucent because the color's alpha or setAlpha may let what lies behind show through.
        return paint == null ? PixelFormat.TRANSPARENT : PixelFormat.TRANSLUCENT;
    }
}
