package app.settings

import android.widget.TextView
import android.view.animation.Interpolator
import dralalio.launcher.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun animateTypewriter(resources: ContextOwner, textView: TextView, interpolator: Interpolator, typingScope: AppListSource) {
    val list = ArrayList<String>()
    list.add(resources.context.getString(R.string.niagara_launcher))
    val list2: List<AppEntry> = withContext(AppDispatchers.background) { typingScope.loadEntries() }

    for (entry in list2) {
        list.add(entry.label)
    }

    delay(600L)

    var i = 0

    while (true) {
        // The modulo cycles endlessly through the launcher name followed by each app label.
        val text= list[i % list.size]
        val length = text.length

        textView.animate().alpha(1.0f)
            .setInterpolator(Interpolators.fadeIn).setDuration(300L)

        // "l" is shown as a typing cursor until the whole text is written.
        for (i2 in 0..length) {
            // Per-character delay is 60 ms scaled by the interpolator; an empty text gives 0/0,
            // which is NaN.
            val interpolation = interpolator.getInterpolation(i2.toFloat() / length)
            delay((60.0f * interpolation).toLong())
            textView.setText(text.substring(0, i2) + if (i2 != length) "l" else "")
        }

        i++
        delay(1200L)
        val gettingView = textView.animate().alpha(0.0f).setInterpolator(Interpolators.fadeOut).setDuration(250L);
        // Clearing the text waits for the fade-out to finish so it is not seen vanishing.
        awaitEnd(gettingView)
        textView.setText("")
        delay(600L)
    }
}
