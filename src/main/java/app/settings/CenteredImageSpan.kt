package app.settings

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * An image drawn in a line of text, centred on it. The item views that build it (ItemViewHolder,
 * FlowStep, the purchase screen) implement its drawing; SpanUtils only appends it to text.
 * The image is scale times the text size high; centred on the text's middle, or else on its
 * baseline.
 */
open class CenteredImageSpan(val drawable: Drawable, val scale: Float, val centered: Boolean) : ReplacementSpan() {
    /** Loaded by FlowStep before it builds one. */
    companion object {}

    /**
     * Height in px. A 40px text size at scale 1.2 gives 48.
     */
    private fun size(paint: Paint): Int = (paint.textSize * scale).toInt()

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val height = size(paint)
        // Keeps the aspect ratio: a 100x50 drawable at height 48 is 96 wide. A drawable without an
        // intrinsic height is drawn square.
        val width = if (drawable.intrinsicHeight > 0) height * drawable.intrinsicWidth / drawable.intrinsicHeight else height
        // draw reads these bounds, so getSize must run before draw.
        drawable.setBounds(0, 0, width, height)
        return width
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val height = drawable.bounds.height()
        // Ascent is negative, so (ascent + descent) / 2 above baseline y is the text's middle.
        val middle = if (centered) y + (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2 else y - height / 2f
        canvas.save()
        canvas.translate(x, middle - height / 2f)
        drawable.draw(canvas)
        canvas.restore()
    }
}
