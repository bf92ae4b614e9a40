/*
 * Endlessly types a launcher name and then every loaded app label into the TextView, one character
 * at a time, pausing, fading out and clearing between texts. Labels are loaded once on the
 * background dispatcher, and the loop ends only when the coroutine is cancelled.
 */
package app.settings

import android.widget.TextView
import android.view.animation.Interpolator
import dralalio.launcher.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun animateTypewriter(scope: ContextOwner, textView: TextView, interpolator: Interpolator, appSource: AppListSource) {
    val texts = ArrayList<String>()
    texts.add(scope.context.getString(R.string.niagara_launcher))
    val entries: List<AppEntry> = withContext(AppDispatchers.background) { appSource.loadEntries() }

    for (entry in entries) {
        texts.add(entry.label)
    }

    delay(600L)

    var i = 0

    while (true) {
        // The list always holds at least the launcher name, so the modulo never divides by zero
        // and wraps back to it after the last label.
        val text = texts[i % texts.size]
        val length = text.length

        textView.animate().alpha(1.0f)
            .setInterpolator(Interpolators.fadeIn).setDuration(300L)

        // "l" is shown as a typing cursor until the whole text is written.
        for (typed in 0..length) {
            val interpolation = interpolator.getInterpolation(typed.toFloat() / length)
            // Each step waits 60 ms scaled by the interpolator, e.g. an interpolation of 0.5 gives
            // a 30 ms pause.
            delay((60.0f * interpolation).toLong())
            textView.setText(text.substring(0, typed) + if (typed != length) "l" else "")
        }

        i++
        delay(1200L)
        val fadeOut = textView.animate().alpha(0.0f).setInterpolator(Interpolators.fadeOut).setDuration(250L);
        // Suspends until the fade-out finishes, so the text is cleared only once it is invisible.
        awaitEnd(fadeOut)
        textView.setText("")
        delay(600L)
    }
}
