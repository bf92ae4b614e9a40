package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import dralalio.launcher.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A deep-search target, typed as its key (".w") before the text to search in it at url. */
class DeepSearchEntry(val key: String, @StringRes val nameRes: Int, val url: String)

/** The deep-search targets; by default the built-in ones. */
class SearchRepository(val items: StateFlow<List<DeepSearchEntry>>) {
    /**
     * Each url ends with its query parameter, so the search text is appended straight after it.
     */
    constructor() : this(MutableStateFlow(listOf(
        DeepSearchEntry(".w", R.string.deep_search_wikipedia, "https://en.wikipedia.org/w/index.php?search="),
        DeepSearchEntry(".p", R.string.deep_search_play_store, "https://play.google.com/store/search?c=apps&q="),
    )))
}

/** A deep-search query read: its target and the text after the key. */
class SearchMatch(val candidate: DeepSearchEntry, val rank: String)

class ResultItemFactory {
    fun createItem(title: String, subtitle: String?, clickable: Boolean, id: Long, onClick: () -> Unit) =
        ResultItem(title, subtitle, clickable, id, onClick)
}

/** What deep search reads: the targets, the Pro state, the hint shown without Pro and the row maker. */
class SearchHost(
    val context: Context,
    val repository: SearchRepository,
    val premiumStatus: SettingsHolder,
    val premiumHintItem: Lazy<Any?>,
    val itemFactory: ResultItemFactory,
)

/** Opens the target's search for the text. */
class DeepSearchResultClick(val host: SearchHost, val rank: String, val candidate: DeepSearchEntry) : () -> Unit {
    override fun invoke() {
        // The text is percent-encoded first, so "a b" appended to a url ending in "search=" gives
        // "search=a%20b". NEW_TASK is needed because the host context may not be an activity.
        host.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(candidate.url + Uri.encode(rank))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/**
 * Formatting throws when args do not fit the resource's placeholders.
 */
fun formatText(context: Context, @StringRes res: Int, vararg args: Any): CharSequence = context.getString(res, *args)
