package app.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private suspend fun MigrationNotice.applyClockStyle() {
    // Falls back to defaultClockStyle when no style has been stored.
    val style = preferences.getInt("dralalio.launcher.key.CLOCK_STYLE", defaultClockStyle)
    viewTable.update {
        showClockStyle(style)
    }
}

/** The clock style screen's load: the stored style onto the home view table. */
internal suspend fun loadClockStyleSetting(container: ContainerRef, binding: BindingHolder, notice: MigrationNotice) =
    notice.applyClockStyle()

/** Applies the stored clock style in the presenter's scope (the clock widget preview launches it). */
class ClockStyleCoroutine(
    private val notice: MigrationNotice,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = notice.applyClockStyle()
}
