package app.settings

import kotlinx.coroutines.CoroutineScope

/** The battery switch's work (kind 2): the stored choice onto the screen's battery state. */
class ScreenTask(private val screen: MigrationNotice, private val show: Boolean, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only kind 2 changes anything; other kinds return at once.
        if (kind == 2) screen.showBattery.value = show
    }
}
