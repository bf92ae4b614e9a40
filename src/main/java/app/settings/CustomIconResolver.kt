/*
 * Gathers candidate icons for launcher items into a caller-supplied set, ranking each icon by the
 * order in which it is found. Every path ends in collectIcon, which loads an icon by name through
 * settings and adds it only when loading succeeds. Names come from the launcher API, the database,
 * the remote resolver and a token-based index search. The caller owns the set and can pass it
 * through several methods in turn, so later finds get higher ranks.
 */
package app.settings

import android.content.ComponentName
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomIconResolver(val settings: IconSettings,
                         val remoteResolver: IconSource,
                         val tokenSplitter: Sync,
                         val context: Context,
                         val database: DatabaseSource) {
    /**
     * Read once at construction, so a later change to settings.launcherApi is not seen by this
     * instance.
     */
    val launcherApi = settings.launcherApi


    /**
     * Candidates are added in a fixed order: the launcher default first, then reused custom names,
     * then exact matches for "folder".
     */
    suspend fun collectFolderIcons(results: LinkedHashSet<IconEntry>) {
        val default = launcherApi.getDefaultIconName()
        if (default != null) {
            collectIcon(results, default, false)
        }
        loadCustomIconNames(results)
        searchIconNames(results, "folder", true)
    }

    suspend fun loadCustomIconNames(results: MutableSet<IconEntry>) {
        val launcherIppn = launcherApi.getIppn()
        // Custom icon names that the current launcher has used more than once
        val iconNames = database.getReusedCustomIconNames(launcherIppn)
        if (iconNames.isEmpty()) {
            return
        }
        for (name in iconNames) {
            collectIcon(results, name, false)
        }
    }

    suspend fun resolveCandidates(results: MutableSet<IconEntry>, name: String) {
        val candidates = remoteResolver.fetchNames(name).toMutableList()
        // The original name goes first so that it is tried, and ranked, before any fetched
        // alternatives.
        candidates.add(0, name)
        for (candidateName in candidates) {
            val iconName = settings.lookupKey(candidateName)
            if (iconName != null) {
                collectIcon(results, iconName, true)
            }
        }
    }

    suspend fun resolveShortcutIcon(results: MutableSet<IconEntry>, item: LauncherItem) {
        val key = item.itemKey
        // Launcher-specific shortcut icons are consulted only when the API supports shortcuts; the
        // database lookup below runs either way.
        if (launcherApi is ShortcutLauncherApi) {
            val launcherIconNames = withContext(Dispatchers.IO) {
                launcherApi.getShortcutIconNames(key)
            }
            for (launcherIconName in launcherIconNames) {
                collectIcon(results, launcherIconName, false)
            }
        }
        val componentNames = withContext(Dispatchers.IO) {
            database.getShortcutComponents(key)
        }
        if (componentNames.isEmpty()) {
            return
        }
        for (pair in componentNames) {
            val className = pair.className
            // A component with a class resolves through its activity icon, while a package-only
            // entry falls back to a key lookup on the package name.
            val iconName = if (className != null) {
                launcherApi.getActivityIcon(
                    ComponentName(
                        pair.packageName,
                        className
                    )
                )
            } else {
                settings.lookupKey(pair.packageName)
            }
            if (iconName != null) {
                collectIcon(results, iconName, false)
            }
        }
    }

    suspend fun resolveAlternateIcons(results: MutableSet<IconEntry>, name: String) {
        val alternateNames = remoteResolver.searchNames(name, true)
        for (alternateName in alternateNames) {
            val iconName = launcherApi.getPackageIcon(alternateName)
            if (iconName != null) {
                collectIcon(results, iconName, true)
            }
        }
    }

    suspend fun searchIconNames(
        results: MutableSet<IconEntry>,
        name: CharSequence,
        isExact: Boolean
    ) {
        val tokens = tokenSplitter.split(name, false).orEmpty()
        // Names that split into fewer than three characters, such as "ab", are skipped without
        // touching the index.
        if (tokens.length < 3) {
            return
        }
        val searchResults = mutableListOf<SearchHit>()
        settings.database().searchIndex().search(NameSearch(tokens, isExact, searchResults))
        if (searchResults.isEmpty()) {
            return
        }
        // Hits are collected by package name in the sequence left after order() runs, which sets
        // their ranks.
        searchResults.order()
        for (searchResult in searchResults) {
            collectIcon(results, searchResult.info.packageName, false)
        }
    }

    suspend fun collectIcon(results: MutableSet<IconEntry>, name: String, isExact: Boolean) {
        val match = IconMatch(
            rank = results.size,
            isExact = isExact
        )
        val icon = settings.loadIcon(name)
        if (icon != null) {
            results.add(IconEntry(icon, match))
        }
    }

    companion object
}
