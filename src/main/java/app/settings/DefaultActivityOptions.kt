package app.settings

import android.app.ActivityOptions

/** Activity options with nothing set, for a launch that had no animation options of its own. */
object DefaultActivityOptions {

    /**
     * makeBasic sets no animation, so the system default transition applies.
     */
    @JvmStatic
    fun create(): ActivityOptions = ActivityOptions.makeBasic()
}
