/*
 * Runs an install check through CoroutineUtils.runOn, returns quietly when it reports false, and
 * otherwise waits on the presenter's animation for the shortcut.
 */
package app.settings

import app.settings.cGWdphHz9jXZpZiJ
import dralalio.launcher.shortcut.NougatShortcutOpException

suspend fun installShortcut(
    presenter: ShortcutPresenter,
    shortcut: LauncherItem,
) {
    val ok = CoroutineUtils.runOn(
        cGWdphHz9jXZpZiJ.zLRbb1kNEoSKO3f,
        ShortcutInstallCheck(presenter, shortcut, null),
    )
    if (!ok) {
        return
    }
    try {
        presenter.waitForAnimation(shortcut, false)
    } catch (exception: NougatShortcutOpException) {
        // A NougatShortcutOpException is logged and swallowed here, so the caller sees a normal
        // return.
        logShortcutError(exception)
    }
}

/** Logs a shortcut call that failed; the install goes on without it. */
fun logShortcutError(exception: Exception) = ExceptionUtils.logException(exception)
