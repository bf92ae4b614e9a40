package app.settings

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Whether the permission a feature notice asks for is granted (ViewClickAction's check). */
fun interface FeaturePermission {
    fun isEnabledFor(context: Context, enabled: Boolean): Boolean
}

/** After the notice's enable button, in its scope: the offered feature set as [enabled] says. */
open class EnableBlock(
    private val enabled: Boolean,
    private val notice: MigrationNotice,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope goes unused. The block only writes featureOn, so the enable and dialog buttons
     * differ only in the enabled value they pass.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        notice.featureOn.value = enabled
    }
}

/** The same after the notice's dialog button. */
class DismissBlock(enabled: Boolean, notice: MigrationNotice, completion: Continuation<*>?) :
    EnableBlock(enabled, notice, completion)
