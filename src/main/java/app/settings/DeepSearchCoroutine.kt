/*
 * Turns a dot-prefixed query into result rows for the collector: the first word picks a repository
 * item by key, and the rest becomes the rank. Unmatched queries emit ChildRegistry.EMPTY; matched
 * ones emit an optional premium hint followed by one clickable result.
 */
package app.settings

import dralalio.launcher.R
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

suspend fun DeepSearchCoroutine(collector: FlowCollector<Any?>, searchHost: SearchHost, query: String) {
    val repository = searchHost.repository
    // Example: "  .Wifi Home " becomes ".wifi home " and splits at index 5 into key ".wifi" and
    // rank "home"; the key keeps its dot and the rank is lowercased too.
    val match =
        query.dropWhile { ch -> ch.isWhitespace() }
            .lowercase(Locale.ROOT)
            .takeIf { it.startsWith(".") }
            ?.let { text ->
                val index = text.indexOfFirst { it.isWhitespace() }
                // A bare ".wifi" has no space and fails here, while ".wifi " matches with an empty
                // rank.
                if (index == -1) return@let null
                text.substring(0, index) to text.substring(index + 1).trimEnd { it.isWhitespace() }
            }
            ?.let { (key, rank) ->
                val candidate = repository.items.value.find { it.key == key } ?: return@let null
                SearchMatch(candidate, rank)
            } ?: run {
            // Every failed step lands here, and the return ends the function so nothing else is
            // emitted.
            collector.emit(ChildRegistry.EMPTY)
            return
        }
    val items = buildList {
        // The hint is added first, so the result is always the last row.
        if (!(searchHost.premiumStatus as SettingsHolder).current().enabled) {
            add(searchHost.premiumHintItem.value)
        }
        val rank = match.rank
        val candidate = match.candidate
        val context = searchHost.context
        // Without a rank the secondary text becomes the title; otherwise it is shown below the rank.
        val title = if (rank.isEmpty()) {
            formatText(
                context,
                R.string.deep_search_result_secondary_text,
                context.getString(candidate.nameRes),
            ).toString()
        } else {
            rank
        }
        val subtitle = if (rank.isNotEmpty()) {
            formatText(
                context,
                R.string.deep_search_result_secondary_text,
                context.getString(candidate.nameRes),
            ).toString()
        } else {
            null
        }
        val onClick = DeepSearchResultClick(searchHost, rank, candidate)
        add(
            searchHost.itemFactory.createItem(
                title = title,
                subtitle = subtitle,
                clickable = true,
                id = 412316860423L,
                onClick = onClick,
            )
        )
    }
    collector.emit(items)
}
