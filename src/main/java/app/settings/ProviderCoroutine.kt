package app.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Opens the maker's autostart screen from the screen's context (ClockWidgetCallback kind 3). */
class ProviderCoroutine(
    private val provider: ActionHost,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Neither the scope nor the completion is used. Each call opens the screen from provider's
     * context.
     */
    override suspend fun invoke(scope: CoroutineScope) = KeepAliveSettings().openAutostartSettings(provider.context)
}
