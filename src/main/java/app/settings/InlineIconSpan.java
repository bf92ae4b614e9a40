package app.settings;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Draws an icon in place of its text, sized to scale times the text size, centered on the line
 * and followed by a small gap; tinted takes the text's colour for the icon.
 */
public final class InlineIconSpan extends ReplacementSpan {
    public final Drawable drawable;
    public final float scale;
    public final boolean tinted;

    public InlineIconSpan(Drawable drawable, float scale, boolean tinted) {
        this.drawable = drawable;
        this.scale = scale;
        this.tinted = tinted;
    }

    private int iconSize(Paint paint) {
        // Rounded to whole pixels: text size 14 at scale 1.2 gives 16.8, so 17.
        return Math.round(paint.getTextSize() * scale);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int size = iconSize(paint);
        if (fm != null) {
            Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
            // Ascent is negative, so the center lies above the baseline.
            int center = (textMetrics.ascent + textMetrics.descent) / 2;
            // The line grows only where the icon reaches past the text's ascent or descent,
            // keeping it centered on the text.
            fm.ascent = Math.min(textMetrics.ascent, center - size / 2);
            fm.descent = Math.max(textMetrics.descent, center + size / 2);
            fm.top = Math.min(textMetrics.top, fm.ascent);
            fm.bottom = Math.max(textMetrics.bottom, fm.descent);
        }
        // A quarter of the icon is added as the gap after it: 17 gives 17 + 4 = 21.
        return size + size / 4;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (drawable == null) {
            // Without a drawable the span keeps its width but draws nothing.
            return;
        }
        int size = iconSize(paint);
        Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
        int center = y + (textMetrics.ascent + textMetrics.descent) / 2;
        // mutate keeps the tint from changing other drawables that share this state.
        Drawable icon = drawable.mutate();
        icon.setBounds(0, 0, size, size);
        if (tinted) {
            icon.setTint(paint.getColor());
        }
        // restore undoes the translate, so later drawing is not shifted.
        canvas.save();
        canvas.translate(x, center - size / 2f);
        icon.draw(canvas);
        canvas.restore();
    }
}
