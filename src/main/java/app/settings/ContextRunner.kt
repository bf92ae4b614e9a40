/*
 * Forwards a Context to the held LauncherItem's load and returns its untyped result.
 */
package app.settings

import android.content.Context

class ContextRunner(private val loader: LauncherItem) {
    suspend fun run(context: Context): Any? = loader.load(context)
}
