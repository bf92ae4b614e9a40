package app.settings

class ResourceLoadTask(
    private val owner: ResourceOwner,
    private val source: ResourceSource,
    private val type: Int,
    private val request: ResourceRequest
) {

    suspend operator fun invoke(): Unit {
        // Only the subscriber's request code is passed on, not the subscriber itself.
        ActivityLauncher.loadResource(owner, source, type, request.requestCode)
    }
}

/** Takes a loaded resource under the request code it was asked for (ActivityLauncher.loadResource). */
fun interface ResourceOwner {
    fun onResourceLoaded(requestCode: Int, resource: Any?)
}

/** Gives the resource of a type. */
fun interface ResourceSource {
    fun load(type: Int): Any?
}

/** A resource request: its code (ResourceLoadTask's; Subscriber is the verification retry counter). */
class ResourceRequest(@JvmField val requestCode: Int)
