package app.settings

import android.content.ComponentName
import android.content.Context
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.AppDependencyFactory
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.launch
import java.util.IdentityHashMap

/**
 * The icons the installed apps give, as the icon picker's pack: an icon's name is its app's
 * package, and the name index is the launcher's apps by label. The code names no remote icon
 * service, so no related names come from one.
 */
class AppIcons(private val context: Context, private val db: Database) : IconSettings, LauncherApi, IconSettings.Index,
    IconSettings.NameIndex, IconSource, DatabaseSource {
    /** The name of each icon loaded, so that a picked icon is stored by its name. */
    val names = IdentityHashMap<Drawable, String>()

    /**
     * The class serves as its own pack, database, name index and name source.
     */
    override val launcherApi get() = this
    override fun getDefaultIconName(): String? = null
    /** The apps' own icons come from no pack. */
    override fun getIppn() = ""
    override fun getActivityIcon(component: ComponentName): String = component.packageName
    override fun getPackageIcon(packageName: String) = packageName
    /**
     * A name is a key only when an installed package by that name gives an icon; the lookup also
     * records the name.
     */
    override fun lookupKey(name: String) = name.takeIf { loadIcon(it) != null }
    override fun database() = this
    override fun searchIndex() = this

    override fun search(query: NameSearch) {
        // Only the current profile's apps are searched; a null package lists all of them.
        for (app in context.getSystemService(LauncherApps::class.java).getActivityList(null, Process.myUserHandle())) {
            val label = app.label.toString().lowercase()
            // Exact needs the whole label to equal the tokens; otherwise containing them is
            // enough. The tokens are compared as given, against the lowercased label.
            if (if (query.isExact) label == query.tokens else label.contains(query.tokens)) {
                // Score is the percent of the label the tokens cover, in integer division: "cal"
                // in "calendar" gives 100 * 3 / 8 = 37.
                query.results.add(SearchHit(AppInfo(app.componentName.packageName, app.user), 100 * query.tokens.length / label.length))
            }
        }
    }

    override fun loadIcon(name: String): Drawable? = try {
        // Recorded by identity so the picker can find a drawable's name; the map grows with every
        // load.
        context.packageManager.getApplicationIcon(name).also { names[it] = name }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    override fun fetchNames(name: String) = emptyList<String>()
    override fun searchNames(name: String, isExact: Boolean) = emptyList<String>()
    override fun getReusedCustomIconNames(ippn: String): List<String> = db.dao().getReusedIconNames(ippn)
    /**
     * The stored item's package as the one component, with class null for the whole package; empty
     * when no item has the id.
     */
    override fun getShortcutComponents(key: ItemKey) = listOfNotNull(db.dao().getById(key.id)?.let { AppKey(it.packageName, null) })
}

/**
 * The icon picker of a drawer app: CustomIconResolver's suggestions in a list; the icon picked is
 * stored as the app's custom icon and shows in the drawer and on home.
 */
object IconPicker {
    /** The id of a drawer app's item, made as a shortcut's is from its package and class, and another profile's from its user too. */
    @JvmStatic
    fun appId(packageName: String, className: String?, user: UserHandle) =
        StoredItemBatch.shortcutItemId(if (user == Process.myUserHandle()) packageName else "$user/$packageName", className)

    /**
     * Lists the suggestions by name and stores the one tapped; launched in the activity's
     * lifecycle scope, so it stops with the activity.
     */
    @JvmStatic
    fun show(home: HomeActivity, item: StoredItem) {
        val icons = AppIcons(home, home.items.db)
        // AppIcons fills every role of the resolver except Sync, which comes from the graph.
        val resolver = CustomIconResolver(icons, icons, AppDependencyFactory.get(Sync::class.java), home, icons)
        home.lifecycleScope.launch {
            // The app's own icon first, then the names reused, then the apps named like it.
            val results = LinkedHashSet<IconEntry>()
            resolver.resolveCandidates(results, item.appInfo.packageName)
            resolver.resolveAlternateIcons(results, item.appInfo.packageName)
            resolver.loadCustomIconNames(results)
            resolver.searchIconNames(results, item.label, false)
            PromptDialog.showList(home, { holder ->
                holder as BindingHolder
                holder.setTitle(home.getText(R.string.app_options_edit_icon))
                // Suggestions with the same name show once; distinctBy keeps the first and the
                // order.
                for (entry in results.distinctBy { icons.names[it.icon] }) {
                    // getValue throws for a drawable that icons.loadIcon did not load.
                    val name = icons.names.getValue(entry.icon)
                    holder.entries.add(BindingHolder.Entry(BindingHolder.Entry.ACTION, name, name, null, entry.icon) {
                        pick(home, item, name, entry.icon)
                    })
                }
            }, null)
        }
    }

    /** The icon named name becomes the app's custom icon (flag 1: shown), on the app's stored row. */
    private fun pick(home: HomeActivity, item: StoredItem, name: String, icon: Drawable) {
        val dao = home.items.db.dao()
        // The item's profile serial, matching the serial the app rows are stored under.
        val serial = home.getSystemService(UserManager::class.java).getSerialNumberForUser(item.appInfo.user)
        // The stored row of the item's activity; when none exists, a new row is made for it.
        val app = dao.getActivities(item.appInfo.packageName, serial).firstOrNull { it.className == item.className }
            ?: ActivityEntry().apply {
                packageName = item.appInfo.packageName
                className = item.className
                label = item.label
                userSerial = serial
            }
        val custom = IconEntity()
        // 0 makes Room assign a new id; an existing id is replaced, so re-picking reuses the app's
        // icon row.
        custom.id = app.customIconId ?: 0
        custom.itemId = item.itemKey.id
        custom.itemType = item.itemKey.type
        custom.flags = 1
        custom.name = name
        // Matches getIppn, so getReusedCustomIconNames for this pack finds the icons picked here.
        custom.ippn = ""
        // The icon is saved first, since the app row needs the id saveIcon returns.
        app.customIconId = dao.saveIcon(custom)
        dao.saveApp(app)
        // Also put in the shared map, so the lists show it without reloading.
        AppDependencyFactory.get(IconCache::class.java).custom[item.itemKey.id] = icon
        // A list with no adapter yet is skipped; both rebind to show the new icon.
        home.appsPanel.adapter?.notifyDataSetChanged()
        home.workspace.adapter?.notifyDataSetChanged()
    }

    /**
     * The custom icons of the visible apps and shortcuts (CustomIconQuery), each loaded by its
     * name, by item id: home's row of a drawer app keeps the app's id.
     */
    @JvmStatic
    fun load(context: Context, db: Database) {
        val icons = AppIcons(context, db)
        val custom = AppDependencyFactory.get(IconCache::class.java).custom
        // Cleared first, so an icon whose stored row is gone no longer shows.
        custom.clear()
        @Suppress("UNCHECKED_CAST")
        for (key in CustomIconQuery(CustomIconRepository(AppWriter(db)), null).invokeSuspend(Unit) as List<ItemKey>) {
            // Keys with no stored icon, no name, or a package no longer installed are skipped.
            db.dao().getIcon(key.id, key.type)?.name?.let(icons::loadIcon)?.let { custom[key.id] = it }
        }
    }
}
