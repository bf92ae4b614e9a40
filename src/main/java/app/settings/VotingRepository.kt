package app.settings

import android.content.SharedPreferences
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray
import okhttp3.HttpUrl

/** The user's votes: the ones not sent yet, and their sending to the account server. */
class VotingRepository(
    val client: ApiClient,
    val endpoint: HttpUrl,
    val tokenProvider: TokenProvider,
    val preferences: SharedPreferences
) {
    /**
     * Keeps insertion order, and a duplicate vote is held only once.
     */
    val pending = LinkedHashSet<Any?>()

    /** Sends the votes as the signed-in user, {"votes": [...]}. */
    suspend fun submit(items: List<*>) {
        // Each item is sent as its toString, so items need a meaningful string form.
        val body = buildJsonObject { putJsonArray("votes") { items.forEach { add(it.toString()) } } }
        val call = BackendRequests.post(client, endpoint, body, JsonObject.serializer(), AuthTokenConfigurer(tokenProvider.getToken(), 2))
        BackendRequests.execute(client, call, ResponseCheck(29))
    }

    fun clear(items: List<*>) {
        // Takes the items as a set so each removal is one lookup. Items that are not pending are
        // ignored.
        pending.removeAll(items.toSet())
    }
}
