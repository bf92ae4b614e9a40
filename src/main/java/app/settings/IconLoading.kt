package app.settings

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.UserHandle

/** An item whose icon loadIcon (LoadIconCoroutine.kt) loads: its own icon, shaped by wrapIcon, badged for its user. */
interface IconLoader {
    val cacheProvider: IconCacheProvider
    val platform: IconPlatform
    val user: IconUser

    /** The item's own icon, or null when it has none. */
    fun loader(context: Context): Drawable?

    /** The icon in the launcher's shape. */
    fun wrapIcon(icon: Drawable, context: Context): Drawable

    companion object {
        /** The drawable res, as FlowStep loads it. */
        @JvmStatic
        fun loadDrawable(context: Context, res: Int): Drawable = requireDrawable(context, res)
    }
}

/** The rows' icon loader: the default app icon, which a row in icon mode 2 shows until its own icon loads. */
class DefaultIconLoader(override val platform: IconPlatform) : IconLoader, ShortcutLoader {
    /**
     * The platform is the cache provider, so its store holds the shaped icons.
     */
    override val cacheProvider: IconCacheProvider get() = platform
    /**
     * Badged for this process's own profile, so getUserBadgedIcon adds no work badge.
     */
    override val user = IconUser(android.os.Process.myUserHandle())

    override fun loader(context: Context): Drawable = context.packageManager.defaultActivityIcon

    override fun wrapIcon(icon: Drawable, context: Context) = icon

    override fun loadInto(view: android.widget.ImageView, iconMode: Int) {
        // Only icon mode 2 sets the default icon; other modes leave the view as it is.
        if (iconMode == 2) view.setImageDrawable(loader(view.context))
    }
}

/** The user profile an item's icon is badged for. */
class IconUser(@JvmField val handle: UserHandle)

fun interface IconCacheProvider {
    /** The store of shaped icons, or null: then each load shapes the icon afresh. */
    fun cache(): IconStore?
}

/** The launcher's icon settings: the profile badges, the icon size in pixels and the store of shaped icons. */
class IconPlatform(private val badges: BadgeProvider, private val size: Int, private val store: IconStore?) : IconCacheProvider {
    fun provider() = badges

    fun iconSize() = size

    override fun cache() = store
}

/** Puts the work-profile badge on icons of other profiles. */
class BadgeProvider(private val packageManager: PackageManager) {
    // The callers pass false for the third argument; the badge does not depend on it.
    fun wrap(icon: Drawable, user: UserHandle, @Suppress("UNUSED_PARAMETER") flag: Boolean): Drawable =
        packageManager.getUserBadgedIcon(icon, user)
}

/** Shaped icons kept by item, size and badge choice; callback shapes one on its first load. */
class IconStore {
    /**
     * The key holds the item itself, so entries match by the item's equals and stay as long as the
     * store.
     */
    private val icons = HashMap<Triple<IconLoader, Int, Boolean>, Drawable>()

    /**
     * A hit never runs callback; a miss runs it and keeps its result. context is not read.
     */
    suspend fun load(context: Context, item: IconLoader, callback: suspend () -> Drawable,
                     size: Int, badged: Boolean): Drawable =
        icons[Triple(item, size, badged)] ?: callback().also { icons[Triple(item, size, badged)] = it }
}
