package app.settings

class ResourceLoadTask(
    private val owner: ResourceOwner,
    private val source: ResourceSource,
    private val type: Int,
    private val request: Subscriber
) {

    suspend operator fun invoke(): Unit {
        // Only the subscriber's request code is passed on, not the subscriber itself.
        ActivityLauncher.loadResource(owner, source, type, request.requestCode)
    }
}
