package dralalio.launcher.settings

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.settings.AppUsageHook
import app.settings.CommunityPrefScreen
import app.settings.ConfigStore
import app.settings.ControllerScope
import app.settings.DefaultSettingsStore
import app.settings.EasterEggAssets
import app.settings.EventLogger
import app.settings.GrantButton
import app.settings.HomePrefScreen
import app.settings.LocationNotice
import app.settings.Options
import app.settings.PreferenceController
import app.settings.PreferenceItem
import app.settings.PreferenceView
import app.settings.Scheduler
import app.settings.SettingsController
import app.settings.SettingsMenuAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** The settings screen: each settings group's title, tapped to show or hide its rows. */
class SettingsActivity : Activity(), GrantButton {
    private val scope = MainScope()
    lateinit var screens: List<PreferenceController>

    // What the easter egg (EasterEggCoroutine) reads: its assets once loaded, the remote config,
    // the models it is handed (none here yet), the preferences and the controller it dispatches to.
    var easterEggAssets: EasterEggAssets? = null
    val config: ConfigStore = org.koin.core.context.GlobalContext.get().get()
    var launcherModel: Any? = null
    var appRepository: Any? = null
    val preferences: SharedPreferences by lazy { getSharedPreferences(packageName + "_preferences", MODE_PRIVATE) }
    val controller = SettingsController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pro rows carry the badge while the program's Pro state is off.
        val pro = org.koin.core.context.GlobalContext.get().get<app.settings.SettingsHolder>().current().enabled
        val controllerScope = ControllerScope(scope, this, getSharedPreferences(packageName + "_preferences", MODE_PRIVATE),
            DefaultSettingsStore(!pro), null, null, null, null, EventLogger(this))
        screens = listOf(HomePrefScreen(controllerScope, this),
            CommunityPrefScreen(controllerScope, this, object : Scheduler {}, LocationNotice(), AppUsageHook(this, config)))
        val root = Options(null, "root")
        screens.forEach { it.createController(this, root) }
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for (view in root.rows) {
            val group = (view as PreferenceView).group
            val rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            group.rows.forEach { rows.addView((it as PreferenceItem).createView(rows)) }
            rows.visibility = if (group.visible) View.VISIBLE else View.GONE
            list.addView(TextView(this).apply {
                setText(group.title)
                setCompoundDrawablesRelativeWithIntrinsicBounds(group.iconRes, 0, 0, 0)
                setPadding(48, 48, 48, 24)
                setOnClickListener { rows.visibility = if (rows.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
            })
            list.addView(rows)
        }
        setContentView(ScrollView(this).apply { addView(list) })
    }

    /** Asks the system to make this app the home screen. */
    override fun requestPermission(view: View?) {
        if (Build.VERSION.SDK_INT >= 29) {
            startActivityForResult(getSystemService(RoleManager::class.java)!!.createRequestRoleIntent(RoleManager.ROLE_HOME), 1)
        } else {
            startActivity(android.content.Intent(Settings.ACTION_HOME_SETTINGS))
        }
    }

    override fun onDestroy() {
        screens.forEach { it.release() }
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun openSettings(context: Context, view: View?) = SettingsMenuAction().openSettings(context, view)
    }
}
