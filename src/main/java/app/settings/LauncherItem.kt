/*
 * Base type for launcher entries: it holds an item's key, label and the loaders and caches taken
 * from LoaderParams, and subclasses supply loadDrawable and launch. Icons and drawables load
 * lazily through loadIcon and loadDrawableAsync. Pinnable items store them in the shared iconCache
 * under their itemKey, and other items keep them in their own fields. startWithAnimation builds
 * the window animation and passes it to launch as extras. Equality and hashing go by itemKey
 * alone, and validateKey checks that key's bit ranges.
 */
package app.settings

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.view.View
import common.LaunchSource
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

abstract class LauncherItem(
    @JvmField val appInfo: AppInfo,
    @JvmField val itemKey: ItemKey,
    @JvmField val label: String,
    @JvmField val container: ItemContainer,
    val flags: ItemFlags,
    val requestCode: Int?,
    params: LoaderParams
) {

    companion object {
        private val defaultCache: LinkedHashMap<ItemKey, Drawable> = LinkedHashMap()
        @JvmField val typeApp = ItemType(18)
        @JvmField val typeWidget = ItemType(19)
        @JvmField val typeShortcut = ItemType(20)

        private val idCounter = AtomicInteger()

        /**
         * With a view, the animation scales up from a centered square whose side is the shorter
         * edge. For example, a view 120 wide and 80 high starts at x (120-80)/2=20, y 0, as an
         * 80x80 square. Without a view, the slide animation is used instead.
         */
        fun startWithAnimation(item: LauncherItem, source: LaunchSource,
                               view: View?, options: LaunchOptions? = null) {
            val context = item.context
            val animation = view?.run {
                val w = measuredWidth
                val h = measuredHeight
                if (w >= h) {
                    ActivityOptions.makeScaleUpAnimation(this, (w - h) / 2, 0, h, h)
                } else {
                    ActivityOptions.makeScaleUpAnimation(this, 0, (h - w) / 2, w, w)
                }
            } ?: run {
                ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_bottom, R.anim.slide_out_top)
            }
            item.launch(source, view, options, animation.toBundle())
        }
    }

    var timestamp = 0L

    /** The item's app (the sync matches custom icons by its package). */
    @JvmField val key: AppInfo = appInfo

    val context = params.context

    val iconCache = params.iconCache

    val database: Database = params.database

    val shortcutLoader = params.shortcutLoader

    val iconLoader = params.iconLoader

    val labelLoader = params.labelLoader

    private val userResolver = params.userResolver

    /**
     * Taken from one counter shared by every LauncherItem, so items get 0, 1, 2 and so on in the
     * order they are created.
     */
    val index = idCounter.getAndIncrement()

    private var fallbackIcon: Drawable? = null

    val isPrimaryUser: Boolean

    val isPrivateSpace: Boolean

    init {
        // When appInfo.user is null, userType is null and both flags below stay false.
        val userType = appInfo.user?.let(userResolver::getUserType)
        isPrimaryUser = userType == UserType.PRIMARY
        isPrivateSpace = userType == UserType.PRIVATE_SPACE
    }

    /**
     * Resolved only once; null when no activity handles the usage settings action, which makes
     * hasUsageStats false.
     */
    private val usageStatsIntent: Intent? by lazy(::makeUsageStatsIntent)

    /**
     * The system's usage screen for this item's app, where one handles it.
     */
    private fun makeUsageStatsIntent(): Intent? =
        Intent(Settings.ACTION_APP_USAGE_SETTINGS).putExtra(Intent.EXTRA_PACKAGE_NAME, appInfo.packageName)
            .takeIf { it.resolveActivity(context.packageManager) != null }

    val priority = requestCode ?: 0

    open val hasUsageStats: Boolean get() = usageStatsIntent != null

    fun openUsageStats(v: View) {
        // Without an intent, a toast shows the unknown-error string instead.
        usageStatsIntent?.let { intent ->
            ActivityLauncher.launch(context, intent, v)
        } ?: ToastHelper.show(context, R.string.error_unknown, context, 0)
    }

    open fun canMove() = true

    open fun isRemovable() = false

    /** Whether the item keeps its place (its sheet offers no moving entries). */
    open fun isFixed() = false

    /**
     * Hidden means the item is in the private space and isAllowed returns false.
     */
    val isPrivateSpaceHidden inline get() = isPrivateSpace && !isAllowed()

    open fun isPinnable() = false

    open fun isShortcut() = false

    open fun isWidget() = false

    open fun getUserSerialNumber(): Long? = null

    fun hasUserSerialNumber() = getUserSerialNumber() != null

    open fun isAllowed() = true

    // Items of a hidden private space don't show in the lists.
    fun isVisible() = !isPrivateSpaceHidden

    // What a folder may take in: the items that show and can move.
    fun isEligible() = isVisible() && canMove()

    /**
     * Pinnable items share their icon through iconCache, so items with the same itemKey see one
     * entry; other items use their own fallbackIcon.
     */
    fun getCachedIcon() =
        if (isPinnable()) iconCache.icons[itemKey] else fallbackIcon

    open fun isActive() = true

    // As a cache loader: whether its data is loaded, and whether that data is out of date.
    open fun isReady() = true

    open fun isExpired() = false

    /*
     * Returns the cached icon, or loads it and stores it in the cache.
     */
    suspend fun loadIcon(context: Context) =
        getCachedIcon() ?: run {
            // A null drawable is replaced with a transparent one, so the cache is still filled and
            // later calls don't load again.
            loadDrawable(context, true).let { d ->
                val icon = d ?: ColorDrawable(Color.TRANSPARENT)
                if (isPinnable()) iconCache.icons[itemKey] = icon else fallbackIcon = icon
                icon
            }
        }

    /**
     * Loads the item's icon into its cache (see loadIcon).
     */
    suspend fun load(context: Context) = loadIcon(context)

    abstract fun launch(source: LaunchSource, view: View?, options: LaunchOptions?, extras: Bundle?)

    open suspend fun queryBadge(query: BadgeQuery): BadgeResult? =
        with(query as ContextImpl) { queryBadgeResult(this@LauncherItem, false) }

    /**
     * check throws IllegalStateException if an inactive item gets a result, or an active item gets
     * none.
     */
    suspend fun loadBadge(query: BadgeQuery): BadgeResult? =
        queryBadge(query).also { result ->
            check((result != null) == isActive())
        }

    open fun isFolderItem() = this is FolderItem

    abstract suspend fun loadDrawable(context: Context, forIcon: Boolean): Drawable?

    open fun showInfoSheet(wall: Backup, rect: Rect?, extras: Bundle? = null) {
        // require throws IllegalArgumentException for items that aren't folder items.
        require(isFolderItem())
        wall.showInfoSheet(appInfo, null, rect, extras)
    }

    fun validateKey() {
        with (itemKey) {
            // subId must be non-zero and fit in 24 bits. For example, 0x1000000 ushr 24 is 1 and
            // throws.
            if (subId == 0) {
                throw IllegalStateException("SubId of $this is 0")
            }
            if ((subId ushr 24) != 0) {
                throw IllegalStateException("SubId of $this exceeds bit range")
            }
            // type must fit in 8 bits, so 256 throws and 255 passes.
            if ((type ushr 8) != 0) {
                throw IllegalStateException("Type of $this type exceeds bit range")
            }
            if (!isPersistable()) {
                throw IllegalStateException("${this@LauncherItem} is not persistable because isPersistable is false.")
            }
        }
    }

    private var iconDrawable: Drawable? = null

    suspend fun loadDrawableAsync(context: Context) =
        getCachedIconDrawable() ?: run {
            // Passes forIcon false and keeps its result in iconCache.drawables or iconDrawable,
            // apart from the icons that loadIcon caches.
            loadDrawable(context, false).let { d ->
                val drawable = d ?: ColorDrawable(Color.TRANSPARENT)
                if (isPinnable()) iconCache.drawables[itemKey] = drawable else iconDrawable = drawable
                drawable
            }
        }

    fun getCachedIconDrawable() =
        if (isPinnable()) iconCache.drawables[itemKey] else iconDrawable

    /** The cached drawable under ShortcutViewHolder's name (loadDrawableAsync loads it). */
    fun getDefaultIcon() = getCachedIconDrawable()

    open fun isAvailable() = true

    open fun isFolderLike() = this is FolderItem

    open fun isPersistable() = this is FolderItem

    final override fun equals(other: Any?): Boolean {
        // Only itemKey counts, so two instances with the same key match in sets and maps whatever
        // their label or class.
        return this === other || (other is LauncherItem && itemKey == other.itemKey)
    }

    final override fun hashCode() = itemKey.packedId()

    /**
     * The label is masked, and only the key is printed.
     */
    override fun toString() = "Ii(l=***, i=$itemKey)"
}
