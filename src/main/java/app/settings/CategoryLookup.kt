package app.settings

/** The apps of each category, by the category's bit (the default-app map): package names. */
class CategoryRepository(val apps: Map<Long, Collection<String>>) {
    /** Whether the package is one of the category's apps. */
    fun load(category: Long, packageName: String) = apps[category]?.contains(packageName) == true
}

/**
 * The category's bit, the key into the repository's map. A bit with no entry matches no app.
 */
class CategoryParams(@JvmField val category: Long)

/** A category lookup: the category asked about and the app. */
class CategoryRequest(@JvmField val repository: CategoryRepository, @JvmField val params: CategoryParams, @JvmField val app: AppInfo)
