/*
 * Runs a repeating coin-flip animation on an ImageView until the calling scope is cancelled. Each
 * flip call raises a stored counter, builds a numbered front face and a tinted back face, and
 * picks at random which face comes first. It then loops quarter turns about the X axis. Each
 * quarter turn suspends until the listener built for it resumes the continuation.
 */
package app.settings

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.edit
import dralalio.launcher.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.random.Random

internal class CoinFlipAnimator(
    private val prefs: SharedPreferences,
    private val tint: Int,
    private val faceOptions: CoinFaceOptions,
    private val coinView: ImageView,
) {
    suspend fun flip(scope: CoroutineScope) {
        // An unset counter reads 0, so the first flip shows "1".
        val flipCount = prefs.getInt("dralalio.launcher.key.COIN_FLIP_COUNT", 0) + 1
        prefs.edit { putInt("dralalio.launcher.key.COIN_FLIP_COUNT", flipCount) }

        val coinFront = CoinFaceFactory.create(
            spec = CoinFaceSpec,
            text = flipCount.toString(),
            icon = CoinFaceColor(tint, 0),
            iconScale = 1f,
            scrunchIconScale = false,
            options = faceOptions,
            20,
        )
        val coinBack = CoinDrawable(coinView.context, R.drawable.ic_ip_app_dralalio_launcher).apply {
            setTint(tint)
        }

        val (firstFace, secondFace) = when (Random.nextBoolean()) {
            true -> coinFront to coinBack
            false -> coinBack to coinFront
        }
        // The bound of nextLong is exclusive, so the duration is 40 to 119 ms. It is picked once
        // per flip and shared by all four quarter turns.
        val duration = 80 + Random.nextLong(-40, 40)
        // Keeps flipping until the scope is cancelled
        while (scope.isActive) {
            // A turn from 0 to 90 leaves the coin edge-on. The listener gets the next face, and
            // the turn from -90 back to 0 brings it flat again.
            animate(0f, 90f, duration) { FaceSwapListener(it, coinView, firstFace, 0) }
            animate(-90f, 0f, duration) { AnimationEndListener(it, 1) }
            animate(0f, 90f, duration) { FaceSwapListener(it, coinView, secondFace, 1) }
            animate(-90f, 0f, duration) { AnimationEndListener(it, 2) }
        }
    }

    private suspend fun animate(
        from: Float,
        to: Float,
        duration: Long,
        listener: (CancellableContinuation<Unit>) -> Animator.AnimatorListener,
    ) {
        // The listener receives this continuation and is the only thing that resumes it.
        suspendCancellableCoroutine<Unit> { cont ->
            val animator = ObjectAnimator.ofFloat(coinView, View.ROTATION_X, from, to).apply {
                interpolator = LinearInterpolator()
                this.duration = duration
                addListener(listener(cont))
                start()
            }
            // Cancelling the coroutine cancels the running animator, so the view stops mid-turn.
            cont.invokeOnCancellation { animator.cancel() }
        }
    }
}
