package dralalio.launcher.shortcut

import app.settings.ExceptionUtils
import app.settings.LoaderParams

/** Reports a fault the activity survived. */
class ErrorHandler {
    /**
     * Only the error is logged; extras are ignored.
     */
    fun report(error: Throwable, extras: Any?) = ExceptionUtils.logException(error)
}

/** What a pinned item is built with. */
class RequestConfig(@JvmField val defaults: LoaderParams)
