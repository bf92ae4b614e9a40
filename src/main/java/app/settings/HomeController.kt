package app.settings

/**
 * Runs the home screen's refresh once its loader is ready.
 */
class HomeController(val loader: Any, private val refresh: Runnable) {
    /**
     * Runs refresh at once on the caller's thread; nothing here waits for the loader.
     */
    fun refreshHome() = refresh.run()
}
