package app.settings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// The faces of CoinFlipAnimator's coin.

/** How the number face is drawn: the colour of its text. */
class CoinFaceOptions(@JvmField val textColor: Int)

/** The number face's colour slot: its circle's colour. */
class CoinFaceColor(@JvmField val color: Int, @JvmField val kind: Int)

/** Generated faces: a text, such as a number or a contact's first letter, on a round icon. */
open class CoinFaceFactory {
    companion object {
        /** The number face: the text on a circle of the icon's colour. */
        fun create(
            spec: CoinFaceFactory,
            text: String,
            icon: CoinFaceColor,
            iconScale: Float,
            scrunchIconScale: Boolean,
            options: CoinFaceOptions,
            defaults: Int,
        ): Drawable = TextIcon(text, IconColors(options.textColor, icon.color))

        /** The face's text for a name: its first letter or digit, upper case; null when it has none. */
        @JvmStatic
        fun initialOf(name: String?): String? =
            name?.firstOrNull { it.isLetterOrDigit() }?.uppercase()

        /**
         * The face for text in colors (Kotlin's default-argument form: the scale, the fit and the
         * shape take their defaults, a round face).
         */
        @JvmStatic
        fun createWithDefaults(spec: CoinFaceFactory, text: String, colors: IconColors, iconScale: Float,
                               scrunch: Boolean, circular: Boolean, mask: Int): Drawable = TextIcon(text, colors)
    }
}

/** The faces' spec: a round face; its companion is the factory its callers hand on. */
class CoinFaceSpec {
    /**
     * The companion is itself a CoinFaceFactory, so CoinFaceSpec can be passed wherever a factory
     * is asked for.
     */
    companion object : CoinFaceFactory()
}

/** The app-icon face: the drawable, mutable so that its tint is its own. */
fun CoinDrawable(context: Context, resId: Int): Drawable = AssetOpener.load(context, resId).mutate()

/** Ends a quarter-turn edge-on: shows face, then resumes the flip. */
class FaceSwapListener(
    private val cont: CancellableContinuation<Unit>,
    private val view: ImageView,
    private val face: Drawable,
    private val kind: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The face is swapped while the view is edge-on, so the change is not seen; only then does
        // the flip go on.
        view.setImageDrawable(face)
        // isActive is false once the flip was cancelled or already resumed; a second resume would
        // throw.
        if (cont.isActive) cont.resume(Unit)
    }
}

/** Resumes the flip when the quarter-turn ends. */
class AnimationEndListener(private val cont: CancellableContinuation<Unit>, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The same guard: the end callback may arrive after the waiting flip was cancelled.
        if (cont.isActive) cont.resume(Unit)
    }
}
