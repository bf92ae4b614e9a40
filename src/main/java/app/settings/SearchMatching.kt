package app.settings

import java.util.Locale

/** One character of a query or label as matching compares it: lower case, without accents. */
class CharInfo(@JvmField val codePoint: Int, @JvmField val nearby: String = "") {
    companion object {
        /** The Unicode blocks of Chinese, Japanese and Korean text. */
        @JvmField
        val CJK_BLOCKS: Collection<Character.UnicodeBlock> = setOf(
            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
            Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS, Character.UnicodeBlock.HIRAGANA,
            Character.UnicodeBlock.KATAKANA, Character.UnicodeBlock.HANGUL_SYLLABLES, Character.UnicodeBlock.HANGUL_JAMO,
        )
    }
}

/** Turns text into the characters matching compares, one for each UTF-16 unit, as word starts count them. */
class Normalizer {
    /**
     * NFD splits accents off their letters and \p{Mn} drops them, so "é" becomes "e". Locale.ROOT
     * keeps lower-casing the same in every locale. chars() yields UTF-16 units, so a character
     * outside the BMP becomes two entries.
     */
    fun normalize(text: String): ArrayList<CharInfo> =
        java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
            .lowercase(Locale.ROOT).chars().toArray().mapTo(ArrayList()) { CharInfo(it) }
}

/** A search query: its text and its characters. */
class QueryHolder(@JvmField val text: String) {
    /**
     * Normalized once, when the holder is made.
     */
    @JvmField val items: ArrayList<CharInfo> = Normalizer().normalize(text)
}

/** The search screen a matcher serves. */
interface SearchScope

object TextUtil {
    /** Whether the text is one Chinese, Japanese or Korean character; longer CJK text is looked for within names. */
    @JvmStatic
    fun isCjkText(text: String) = text.codePointCount(0, text.length) == 1 && Character.UnicodeBlock.of(text.codePointAt(0)) in CharInfo.CJK_BLOCKS
}

/** Where a query matched: kind 1 when only the item's search label equals it; the start. */
data class MatchPosition(val kind: Int, val position: Int)

data class MatchResult(val item: LauncherItem, val position: MatchPosition)

/** A query matched at start at this cost: 2 for each typo, 1 for a nearby key's. */
data class FuzzyMatch(val typos: Int, val start: Int)

object FuzzyMatcher {
    /**
     * Matches the query against the start of target from start on, a typo being a character
     * changed, left out or added, and a key next to the target's (its nearby) costing half; null
     * past the budget of typos.
     */
    @JvmStatic
    fun match(query: List<CharInfo>, target: List<CharInfo>, start: Int, budget: Int): FuzzyMatch? {
        // start equal to target.size is allowed: nothing is left to match, and each query
        // character costs 2.
        if (start > target.size) return null
        // Costs of the query's prefixes to target[start, start + j).
        var row = IntArray(target.size - start + 1) { 2 * it }
        for (i in query.indices) {
            val next = IntArray(row.size)
            // Leaving out the first i + 1 query characters costs 2 each.
            next[0] = 2 * (i + 1)
            for (j in 1 until row.size) {
                val t = target[start + j - 1]
                val cost = if (query[i].codePoint == t.codePoint) 0 else if (t.nearby.indexOf(query[i].codePoint.toChar()) >= 0) 1 else 2
                // Diagonal: match or change; from above: a query character left out; from the
                // left: a target character added.
                next[j] = minOf(row[j - 1] + cost, row[j] + 2, next[j - 1] + 2)
            }
            row = next
        }
        // The minimum lets the match end anywhere, so only a stretch of target from start must
        // fit. With no nearby keys, "cat" against "cart" costs 2, the added "r".
        val typos = row.min()
        // Costs are doubled so that half a typo stays an integer; the budget counts whole typos,
        // so budget 1 allows up to 2.
        return if (typos <= 2 * budget) FuzzyMatch(typos, start) else null
    }
}

object MatchFinder {
    /** The first place in target where the query matches within the typo budget. */
    @JvmStatic
    fun find(query: List<CharInfo>, target: List<CharInfo>, budget: Int): MatchPosition? =
        target.indices.firstOrNull { FuzzyMatcher.match(query, target, it, budget) != null }?.let { MatchPosition(0, it) }
}

/** A search entry of an item: its label or its other names, under the item's key. */
class SearchItem(@JvmField val key: String, @JvmField val entry: ItemContainer, @JvmField val item: LauncherItem)

/** Fewer typos first, then the earlier start, then the shorter label. */
class ScoredMatch(@JvmField val searchItem: SearchItem, val match: FuzzyMatch, val query: String) : Comparable<ScoredMatch> {
    /**
     * Entries equal on all three compare as equal.
     */
    override fun compareTo(other: ScoredMatch) = compareValuesBy(this, other, { it.match.typos }, { it.match.start }, { it.searchItem.entry.label.length })
}

/** The matches of a query; fuzzy when typos were allowed. */
class SearchResult(@JvmField val query: String, @JvmField val matches: List<*>, @JvmField val fuzzy: Boolean)

/** The items searched. */
class ItemCatalog(@JvmField val items: Collection<LauncherItem>)

/** Where the search screen keeps its typed text, by key. */
interface SettingsSource

class SettingsRepository : SettingsSource {
    val values = HashMap<String, String>()

    /** The text under key, taken out of the store when remove. */
    fun getString(key: String, remove: Boolean): String? = if (remove) values.remove(key) else values[key]
}

/** A search run: the store and key of the query, the items, and the result before. */
class SearchRequest(@JvmField val settings: SettingsSource, @JvmField val queryKey: String, @JvmField val catalog: ItemCatalog, @JvmField val lastResult: SearchResult?)

/** An item's entries: its label, then its other names when it has some. */
object ItemMapper : (LauncherItem) -> List<SearchItem> {
    override fun invoke(item: LauncherItem): List<SearchItem> {
        val key = item.itemKey.toString()
        val own = SearchItem(key, ItemContainer.Companion.of(item.label), item)
        // An empty other-names text adds no second entry; both entries share the key, which
        // FirstLetterFilter relies on to keep one.
        return if (item.container.text.isEmpty()) listOf(own) else listOf(own, SearchItem(key, item.container, item))
    }
}

/** Entries whose label starts with the letter, ignoring case; one for each key. */
class FirstLetterFilter(val letter: Char, val seen: MutableSet<Any?>) : (SearchItem) -> Boolean {
    /**
     * seen.add runs last, so only entries passing the letter test claim their key; the filter
     * changes seen, so call it once per entry, in order.
     */
    override fun invoke(item: SearchItem) = item.entry.label.firstOrNull()?.equals(letter, true) == true && seen.add(item.key)
}

/** Kind 3: entries whose label starts with the query as typed first, then by label, ignoring case. */
class QueryComparator(val kind: Int, val query: String) : Comparator<SearchItem> {
    /**
     * Kind 3's prefix test is case-sensitive; false sorts before true, so prefix matches come
     * first.
     */
    override fun compare(a: SearchItem, b: SearchItem) =
        (if (kind == 3) compareValues(!a.entry.label.startsWith(query), !b.entry.label.startsWith(query)) else 0)
            .takeIf { it != 0 } ?: a.entry.label.compareTo(b.entry.label, true)
}

/** Kind 0: a QWERTY keyboard's letters, each with the keys around it. */
class ProximityTable(val kind: Int) {
    private val rows = listOf("qwertyuiop", "asdfghjkl", "zxcvbnm")

    /** The keys next to the letter: on its row and, half a key over, on the rows above and below. */
    private fun nearby(ch: Int): String {
        val row = rows.indexOfFirst { it.indexOf(ch.toChar()) >= 0 }
        // Characters not on these rows, such as digits, get no nearby keys.
        if (row < 0) return ""
        // Each row sits half a key further right than the one above: "s" is at 1.5, with nearby
        // "weadzx".
        val x = rows[row].indexOf(ch.toChar()) + row / 2.0
        return rows.withIndex().filter { Math.abs(it.index - row) <= 1 }.joinToString("") { (r, keys) ->
            keys.filterIndexed { i, key -> key != ch.toChar() && Math.abs(i + r / 2.0 - x) <= 1 }
        }
    }

    /** The label's characters as matching compares them, with the keys near each. */
    fun lookup(label: String): ArrayList<CharInfo> = Normalizer().normalize(label).mapTo(ArrayList()) { CharInfo(it.codePoint, nearby(it.codePoint)) }
}

object QueryParser {
    /** The query's characters as matching compares them. */
    @JvmStatic
    fun toCharList(query: String): ArrayList<CharInfo> = Normalizer().normalize(query)
}
