package app.settings

class StartupTask(private val owner: StartupOwner) {

    /**
     * Suspends until the owner's execute call returns and adds no work of its own.
     */
    suspend operator fun invoke() {
        owner.execute()
    }
}
