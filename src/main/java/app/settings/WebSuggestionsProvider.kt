/*
 * Supplies web search suggestions. Each query yields a stream that first waits a debounce delay
 * chosen from the query and the previous input. Separate checks report whether the active network
 * is metered with background data restricted. An enabled flag gates whether the provider is active
 * at all; it is re-read when the suggestions engine preference changes, and that change also
 * launches a search reload.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebSuggestionsProvider(val appContext: Context, val suggestionsSource: Any?, val settings: SearchSettings, val connectivity: SystemServices, searchEngine: CoroutineScope, val searchState: SearchState, val coroutineScope: CoroutineScope) :
    SuggestionsProvider() {

    val searchEngine: CoroutineScope = searchEngine
    var suggestionsEnabled = settings.isWebSuggestionsEnabled()
    val networkCheck by lazy(LazyThreadSafetyMode.NONE) { connectivity.connectivityManager() }
    /**
     * Evaluated once at construction; it is false below Nougat, where the restriction status is
     * not read.
     */
    var backgroundRestricted = BuildFlags.atLeastNougat && connectivity.connectivityManager().isActiveNetworkMetered && connectivity.connectivityManager().restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
    /**
     * On first access, runs refreshMeteredRestriction once, and the result is then cached.
     */
    val backgroundCheck by lazy(LazyThreadSafetyMode.NONE) { refreshMeteredRestriction() }
    var packageNames: List<*> = ChildRegistry.EMPTY

    /**
     * The second argument is treated as the previous input when sizing the debounce.
     */
    override fun suggestionsFor(query: String, excludedChildPackageNames: String): ResultStream = SuspendingStream(2) {
        debounceSuggestions(query, excludedChildPackageNames)
    }

    // Re-checks the restriction only while it is still in effect.
    private fun refreshMeteredRestriction(): Boolean {
        if (backgroundRestricted) {
            // Once this becomes false it is never recomputed.
            backgroundRestricted = BuildFlags.atLeastNougat && connectivity.connectivityManager().isActiveNetworkMetered && connectivity.connectivityManager().restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
        }
        return backgroundRestricted
    }

    // Waits longer for short queries and for small edits of the previous query.
    private suspend fun debounceSuggestions(input: String, previousInput: String) {
        delay(50L)

        val length = input.length
        val previousLength = previousInput.length

        // Queries shorter than 7 characters always wait 400 ms in total.
        if (length < 7) {
            delay(350L)
        } else if (Math.abs(length - previousLength) <= 1 && (length + 1) % 5 != 0) {
            delay(350L)
        }
    }

    /** Whether the active network is metered with background data restricted, now. */
    override fun isDataRestricted() = BuildFlags.atLeastNougat && networkCheck.isActiveNetworkMetered && networkCheck.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED

    /**
     * Both conditions must hold: suggestions are enabled and QueryFilters does not exclude the
     * query.
     */
    override fun isActiveFor(query: String): Boolean = suggestionsEnabled && !QueryFilters.isExcluded(query)

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // Only this key matters; any other preference change is ignored.
        if (key == "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE") {
            suggestionsEnabled = settings.isWebSuggestionsEnabled()
            // The reload runs in the search state's own scope, so this listener returns without
            // waiting for it.
            searchState.scope.launch { searchState.reload() }
        }
    }

    companion object
}
