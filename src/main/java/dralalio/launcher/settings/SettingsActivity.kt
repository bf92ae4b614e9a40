package dralalio.launcher.settings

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
import app.settings.EasterEggCoroutine
import app.settings.EventLogger
import app.settings.FeaturesPrefScreen
import app.settings.GrantButton
import app.settings.HomePrefScreen
import app.settings.LauncherState
import app.settings.Options
import app.settings.PreferenceController
import app.settings.PreferenceItem
import app.settings.PreferenceView
import app.settings.RequestTracker
import app.settings.Scheduler
import app.settings.SettingsController
import app.settings.SettingsMenuAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.random.Random
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dralalio.launcher.theming.ThemeProvider
import dralalio.launcher.ui.BaseActivity

/** The settings screen: each settings group's title, tapped to show or hide its rows. */
class SettingsActivity : BaseActivity(), GrantButton {
    /**
     * Cancelled in onDestroy, which also stops an easter egg still running.
     */
    private val scope = MainScope()
    lateinit var screens: List<PreferenceController>

    // What the easter egg (EasterEggCoroutine) reads: its assets once loaded, the remote config,
    // the models it is handed (null on this screen), the preferences and the controller it dispatches to.
    var easterEggAssets: EasterEggAssets? = null
    /**
     * Read from Koin's global context when the activity is built, so Koin must be started before.
     */
    val config: ConfigStore = org.koin.core.context.GlobalContext.get().get()
    var launcherModel: Any? = null
    var appRepository: Any? = null
    /**
     * The same preferences file the settings screens write through controllerScope.
     */
    val preferences: SharedPreferences by lazy { getSharedPreferences(packageName + "_preferences", MODE_PRIVATE) }
    val controller = SettingsController()
    /** The runtime permission requests that wait for their answer (the calendar switch's). */
    val permissionRequests = RequestTracker(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pro rows carry the badge while the program's Pro state is off.
        val pro = org.koin.core.context.GlobalContext.get().get<app.settings.SettingsHolder>().current().enabled
        val controllerScope = ControllerScope(scope, this, getSharedPreferences(packageName + "_preferences", MODE_PRIVATE),
            DefaultSettingsStore(!pro), null, null, null, null, EventLogger(this))
        screens = listOf(HomePrefScreen(controllerScope, this),
            CommunityPrefScreen(controllerScope, this, object : Scheduler {}, LauncherState(), AppUsageHook(this, config)),
            FeaturesPrefScreen(controllerScope))
        val root = Options(null, "root")
        // Each screen adds its groups to root, in the order of the list above.
        screens.forEach { it.createController(this, root) }
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for (view in root.rows) {
            // Every top row must be a PreferenceView and every group row a PreferenceItem, or the
            // cast throws.
            val group = (view as PreferenceView).group
            val rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            group.rows.forEach { rows.addView((it as PreferenceItem).createView(rows)) }
            // A group starts shown or hidden by its visible flag; tapping its title toggles it
            // after that.
            rows.visibility = if (group.visible) View.VISIBLE else View.GONE
            list.addView(TextView(this).apply {
                setText(group.title)
                setCompoundDrawablesRelativeWithIntrinsicBounds(group.iconRes, 0, 0, 0)
                // These paddings and the margins below are raw pixels, not dp.
                setPadding(48, 48, 48, 24)
                setOnClickListener { rows.visibility = if (rows.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
            })
            list.addView(rows)
        }
        // The heart at the end runs the easter egg when tapped.
        list.addView(FloatingActionButton(this).apply {
            setImageResource(dralalio.launcher.R.drawable.ic_ip_act_heart)
            setOnClickListener {
                val palette = ThemeProvider(this@SettingsActivity, com.google.android.material.R.style.Theme_MaterialComponents_DayNight).palette
                // Runs on this screen's scope, so leaving the screen stops it; the random source
                // gives 0 up to one below its bound.
                scope.launch { EasterEggCoroutine(this@SettingsActivity, this@apply, { Random.nextInt(it) }, palette, 1.5f)() }
            }
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { setMargins(48, 48, 48, 48) })
        setContentView(ScrollView(this).apply { addView(list) })
    }

    /** Asks the system to make this app the home screen. */
    override fun requestPermission(view: View?) {
        // From Android Q the home role is asked for, its answer under request code 1; before that
        // the system's home settings open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startActivityForResult(getSystemService(RoleManager::class.java)!!.createRequestRoleIntent(RoleManager.ROLE_HOME), 1)
        } else {
            startActivity(android.content.Intent(Settings.ACTION_HOME_SETTINGS))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passed on so the waiting request, such as the calendar switch's, gets its answer.
        permissionRequests.onResult(requestCode, grantResults)
    }

    override fun onDestroy() {
        // The screens are released before the scope is cancelled.
        screens.forEach { it.release() }
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach it on the class itself.
         */
        @JvmStatic
        fun openSettings(context: Context, view: View?) = SettingsMenuAction().openSettings(context, view)
    }
}
