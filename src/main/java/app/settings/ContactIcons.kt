package app.settings

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

// The drawables of a contact's avatar (ContactAvatarLoader).

/** A contact photo scaled to the icon's bounds. */
class ScaledDrawable(photo: Drawable) : DrawableWrapper(photo)

/** An icon clipped to the round icon shape. */
class DecoratedIcon(icon: Drawable) : DrawableWrapper(icon) {
    override fun draw(canvas: Canvas) {
        // The oval fills the bounds, so square bounds give a circle.
        val path = Path().apply { addOval(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), Path.Direction.CW) }
        // Save and restore keep the clip from reaching later drawing on this canvas.
        canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restore()
    }
}

/** A badge: icon on a round background in colors, at scale of the badged icon's size. */
class Badge(icon: Drawable, colors: IconColors, val scale: Float) {
    val drawable: Drawable = BenefitIcon(icon, colors)
}

/** An icon with a badge at its bottom end corner. */
class BadgedIcon(val icon: Drawable, val badge: Badge) : DrawableWrapper(icon) {
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // With 100-pixel bounds and a scale of 0.4, the badge is 40 pixels square.
        val side = (bounds.width() * badge.scale).toInt()
        // Anchored to the bounds' right and bottom edges.
        badge.drawable.setBounds(bounds.right - side, bounds.bottom - side, bounds.right, bounds.bottom)
        // Drawn after the icon, so the badge lies on top of it.
        badge.drawable.draw(canvas)
    }
}
