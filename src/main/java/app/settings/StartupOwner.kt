package app.settings

/**
 * Owner of a startup step: StartupTask suspends on its execute, which does the step's work.
 */
interface StartupOwner {
    /**
     * StartupTask waits here, so the step ends only when execute returns or throws.
     */
    suspend fun execute()
}
