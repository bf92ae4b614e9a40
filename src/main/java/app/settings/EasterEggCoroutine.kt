/*
 * Runs the settings screen's easter egg. It reuses the cached assets or loads them, then plays the
 * Rainbow sequence inside a child coroutine scope. Only when Rainbow returns true does it dispatch
 * START_EASTER_EGG_2023 to the settings controller's actions.
 */
package app.settings

import dralalio.launcher.settings.SettingsActivity

import dralalio.launcher.theming.ColorPalette

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class EasterEggCoroutine(
    val activity: SettingsActivity,
    val heart: FloatingActionButton,
    val random: RandomSource,
    val palette: ColorPalette,
    val scaleFactor: Float
) {

    suspend operator fun invoke() {
        // The assets are loaded off the main thread only once and then kept on the activity
        val assets = activity.easterEggAssets
            ?: withContext(
                Dispatchers.IO,
                LoadEasterEggAssets(activity, null)
            )
        activity.easterEggAssets = assets

        // The arcade is allowed unless the config value is exactly true, so a missing or
        // non-boolean value counts as allowed.
        val arcadeAllowed = activity.config.get("disallow_arcade_game") != true
        val finished = coroutineScope(
            Rainbow(
                heart,
                random,
                palette,
                scaleFactor,
                activity.launcherModel,
                activity.appRepository,
                activity.preferences,
                arcadeAllowed,
                assets,
                null
            )
        )
        if (finished) {
            // Throws IllegalStateException if Rainbow reports finishing while the arcade is
            // disallowed.
            check(arcadeAllowed)
            (activity.controller as SettingsController).actions.dispatch(SettingsAction.START_EASTER_EGG_2023)
        }
    }

}
