package app.settings

import android.content.ComponentName
import android.graphics.drawable.Drawable

// What CustomIconResolver ranks icon-picker suggestions from.

/** The icon pack in use: its package name (ippn) and the icon names it gives. */
interface LauncherApi {
    fun getDefaultIconName(): String?
    fun getIppn(): String
    /**
     * Null when the pack names no icon for the component.
     */
    fun getActivityIcon(component: ComponentName): String?
    fun getPackageIcon(packageName: String): String?
}

/** An icon pack that names icons for shortcuts too. */
interface ShortcutLauncherApi : LauncherApi {
    /**
     * The pack's names for the shortcut; may be empty.
     */
    fun getShortcutIconNames(key: ItemKey): List<String>
}

/** The icon pack's settings: its names for keys, its name index and its icons. */
interface IconSettings {
    val launcherApi: LauncherApi
    /**
     * The pack's key for the name, or null when it has none.
     */
    fun lookupKey(name: String): String?
    fun database(): Index
    /**
     * Null when the pack has no icon by that name.
     */
    fun loadIcon(name: String): Drawable?

    interface Index {
        fun searchIndex(): NameIndex
    }

    interface NameIndex {
        /** Adds the hits of query to query.results. */
        fun search(query: NameSearch)
    }
}

/** Names related to a name, from the remote icon service. */
interface IconSource {
    fun fetchNames(name: String): List<String>
    fun searchNames(name: String, isExact: Boolean): List<String>
}

/** Makes a name into the index's search form (null: nothing to search). */
fun interface Sync {
    fun split(name: CharSequence, flag: Boolean): String?
}

/** The custom icons stored in the app's database. */
interface DatabaseSource {
    /** The custom icon names the icon pack ippn has given more than once. */
    fun getReusedCustomIconNames(ippn: String): List<String>
    /** The components of the shortcut with this key (a null class name: the whole package). */
    fun getShortcutComponents(key: ItemKey): List<AppKey>
}

/**
 * tokens is the text searched; the search appends its hits to results.
 */
class NameSearch(val tokens: String, val isExact: Boolean, val results: MutableList<SearchHit>)

/** An app the name index found, with its score. */
class SearchHit(val info: AppInfo, val score: Int)

/** Best score first. */
fun MutableList<SearchHit>.order() = sortByDescending { it.score }

/** A suggested icon and where it ranks. */
class IconEntry(val icon: Drawable, val match: IconMatch)

class IconMatch(val rank: Int, val isExact: Boolean)
