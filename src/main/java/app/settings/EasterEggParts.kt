package app.settings

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.theming.ColorPalette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The settings screen's easter egg (EasterEggCoroutine): the heart's rainbow run, then the arcade game.

/** Random numbers for the easter egg. */
fun interface RandomSource {
    /**
     * Rainbow indexes by the result, so it must lie in 0 until bound.
     */
    fun nextInt(bound: Int): Int
}

/** The easter egg's assets: the rainbow's colours. */
class EasterEggAssets(@JvmField val colors: IntArray)

/** Loads the easter egg's assets (off the main thread, once per settings screen). */
class LoadEasterEggAssets(private val activity: SettingsActivity, completion: Any?) : suspend (CoroutineScope) -> EasterEggAssets {
    /**
     * Seven colours evenly around the hue wheel at full saturation and value: hues 0, about 51.4,
     * 102.9, up to 308.6 degrees.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        EasterEggAssets(IntArray(7) { Color.HSVToColor(floatArrayOf(it * 360f / 7, 1f, 1f)) })
}

/**
 * The heart takes each rainbow colour in turn from a random one, grown by scaleFactor, then its
 * own colour and size again; true (run to the end) only when the arcade game is allowed.
 */
class Rainbow(
    private val heart: FloatingActionButton, private val random: RandomSource, private val palette: ColorPalette,
    private val scaleFactor: Float, launcherModel: Any?, appRepository: Any?, preferences: SharedPreferences?,
    private val arcadeAllowed: Boolean, private val assets: EasterEggAssets, completion: Any?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val colors = assets.colors
        // colors always has seven entries here, so the bound is 7 and start is 0 to 6.
        val start = random.nextInt(colors.size)
        for (i in colors.indices) {
            // Wraps around: start 5 shows colours 5, 6, 0, 1, 2, 3, 4.
            heart.backgroundTintList = ColorStateList.valueOf(colors[(start + i) % colors.size])
            heart.scaleX = scaleFactor
            heart.scaleY = scaleFactor
            // 80 ms per colour, so seven colours take about 560 ms.
            delay(80)
        }
        // Colour and size are restored only after the full run.
        heart.backgroundTintList = ColorStateList.valueOf(palette.backgroundColor)
        heart.scaleX = 1f
        heart.scaleY = 1f
        // The colour run happens whether or not the arcade is allowed.
        return arcadeAllowed
    }
}

/** The settings screen's actions. */
enum class SettingsAction { START_EASTER_EGG_2023 }

/** Takes the settings screen's actions; the ones dispatched are kept in order. */
class SettingsActions {
    /**
     * Dispatch order is kept, and repeated actions are kept too.
     */
    @JvmField val dispatched = ArrayList<SettingsAction>()

    fun dispatch(action: SettingsAction) {
        dispatched += action
    }
}

/** The settings screen's controller: where its actions go. */
class SettingsController {
    @JvmField val actions = SettingsActions()
}
