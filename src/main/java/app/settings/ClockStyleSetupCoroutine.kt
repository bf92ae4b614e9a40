/*
 * Runs the clock style screen's choice as a suspend function value whose invoke reloads the stored
 * style onto the home view table on the IO dispatcher, then saves the chosen style on the main
 * dispatcher.
 */
package app.settings

import dralalio.launcher.text.ClockStyle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun setupClockStyle(
    container: ContainerRef,
    binding: BindingHolder,
    notice: MigrationNotice,
    clockStyle: ClockStyle,
) {
    withContext(Dispatchers.IO) {
        loadClockStyleSetting(container, binding, notice)
    }

    // Runs only after the IO load above has returned, since withContext suspends until its block
    // completes.
    withContext(Dispatchers.Main) {
        notice.saveClockStyle(clockStyle)
    }
}

/** The clock style screen's choice, launched in the screen's scope by its click (ClickHandler). */
class ClockStyleSetupCoroutine(
    private val container: ContainerRef,
    private val binding: BindingHolder,
    private val notice: MigrationNotice,
    private val clockStyle: ClockStyle,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setupClockStyle(container, binding, notice, clockStyle)
}
