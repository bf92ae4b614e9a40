/*
 * Cycles a text view and an image view through pages loaded on Dispatchers.Default, looping until
 * the scope is cancelled. In each round the page's drawable loads on Dispatchers.IO during a
 * pause, then the label and drawable are shown, faded in, held, and faded out before the next
 * page.
 */
package app.settings

import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.runSlideshowPager(
    textView: TextView,
    imageView: ImageView,
    owner: ContinuationOwner,
    cache: CachedValue,
) {
    val pages = withContext(Dispatchers.Default, PageListLoader(owner, null))
    if (pages.isEmpty()) {
        return
    }
    var index = 0
    while (true) {
        // The modulo wraps the index, so with 3 pages an index of 4 shows pages[1]; the empty
        // check above keeps the divisor nonzero.
        val page = pages[index % pages.size]
        // Start loading the page's drawable before the pause so it is ready afterwards.
        val nextBitmap = async(
            Dispatchers.IO,
            block = PageDrawableLoader(owner, page, cache, null),
        )
        delay(600L)
        val bitmap = nextBitmap.await()
        textView.text = page.label
        imageView.setImageDrawable(bitmap)
        index += 1
        imageView.animate().alpha(1.0f)
            .setInterpolator(Interpolators.fadeIn)
            .setDuration(300L)
        textView.animate().alpha(1.0f)
            .setInterpolator(Interpolators.fadeIn)
            .setDuration(300L)
        delay(1200L)
        imageView.animate().alpha(0.0f)
            .setInterpolator(Interpolators.fadeOut)
            .setDuration(250L)
        val fadeOut = textView.animate().alpha(0.0f)
            .setInterpolator(Interpolators.fadeOut)
            .setDuration(250L)
        // Only the text fade is awaited; the image fade started just before it with the same 250
        // ms duration.
        awaitEnd(fadeOut)
    }
}
