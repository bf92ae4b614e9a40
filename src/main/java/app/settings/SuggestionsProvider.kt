package app.settings

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.net.URL
import java.net.URLEncoder

/** The suggestion host; the system property suggest.base.url points the app at another one. */
const val SUGGEST_BASE_URL = "https://suggest.example/"

/** What a provider does for a query before its suggestions are fetched. */
interface ResultStream {
    suspend fun run()
}

/** Kind 2: runs its block. */
class SuspendingStream(val kind: Int, val block: suspend () -> Unit) : ResultStream {
    /**
     * The kind is stored but not checked, so every instance runs its block.
     */
    override suspend fun run() = block()
}

/** A source of search suggestions, fetched from the suggestion host. */
abstract class SuggestionsProvider : SharedPreferences.OnSharedPreferenceChangeListener {
    abstract fun suggestionsFor(query: String, excludedChildPackageNames: String): ResultStream

    abstract fun isActiveFor(query: String): Boolean

    /** Whether data use is held back now. */
    open fun isDataRestricted() = false

    /**
     * The host's suggestions for the query (`suggest?q=` answers a JSON array of strings), after
     * the provider's wait; none while inactive for it, data is held back, the host can't be reached
     * or its answer is no list.
     */
    suspend fun fetch(query: String, previous: String): List<String> {
        // Checked first, so an inactive or restricted query neither waits nor reaches the network.
        if (!isActiveFor(query) || isDataRestricted()) return emptyList()
        // The provider's step runs before the fetch, in the caller's context rather than on IO.
        suggestionsFor(query, previous).run()
        // The blocking read runs on the IO dispatcher, off the caller's thread.
        return withContext(Dispatchers.IO) {
            // The base must end with a slash, since the path is appended straight after it.
            val base = System.getProperty("suggest.base.url", SUGGEST_BASE_URL)
            // The query is form-encoded, so "a b" goes as a+b. A network failure or an answer that
            // isn't an array gives an empty list; other exceptions still propagate.
            val answer = try { JSONArray(URL("${base}suggest?q=${URLEncoder.encode(query, "UTF-8")}").readText()) } catch (e: java.io.IOException) { JSONArray() } catch (e: org.json.JSONException) { JSONArray() }
            // Kept in the host's order.
            List(answer.length()) { answer.getString(it) }
        }
    }
}

/** The search settings: web suggestions are on while an engine is chosen (-1: none). */
class SearchSettings(val prefs: SharedPreferences) {
    /**
     * Any stored engine other than -1 turns suggestions on; a missing key counts as none.
     */
    fun isWebSuggestionsEnabled() = prefs.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1) != -1
}

class SystemServices(val context: Context) {
    fun connectivityManager(): ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)
}

object QueryFilters {
    /** A blank query, or a deep-search one (".key"), asks the web nothing. */
    @JvmStatic
    fun isExcluded(query: String) = query.isBlank() || query.startsWith(".")
}

sealed interface SuggestionsState

object InitialSuggestionsState : SuggestionsState

data class SuggestionsList(val suggestions: List<String>) : SuggestionsState

data class SuggestionsStateEvent(val state: SuggestionsState)

/** Shows the suggestions: their state, and where the search screen's events go. */
class SuggestionsController(val events: EventSink) {
    /**
     * Holds the initial state until the first reload.
     */
    val state = MutableStateFlow<SuggestionsState>(InitialSuggestionsState)
}

/** The search screen's state: the query typed, the one before, and the suggestions for it. */
class SearchState(val scope: CoroutineScope, val suggestions: SuggestionsController) {
    var query = ""
    var previousQuery = ""
    var provider: SuggestionsProvider? = null

    suspend fun reload() {
        // With no provider the list is empty, but the state still leaves the initial one.
        suggestions.state.value = SuggestionsList(provider?.fetch(query, previousQuery).orEmpty())
    }
}

/** Passes values on from the first one accepted; passed says whether that has come. */
class ChangeCollector(val passed: Ref.BooleanRef, val downstream: FlowCollector<Any?>, val accept: suspend (SuggestionsState) -> Boolean) : FlowCollector<SuggestionsState> {
    override suspend fun emit(value: SuggestionsState) {
        // Once a value is accepted, passed stays true and accept is not asked again.
        if (passed.element || accept(value)) {
            passed.element = true
            downstream.emit(value)
        }
    }
}
