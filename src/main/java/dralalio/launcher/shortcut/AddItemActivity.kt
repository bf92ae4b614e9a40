/*
 * Handles a pin request that another app sends to the launcher, for either a shortcut or an app
 * widget. onCreate reads the PinItemRequest from the intent, rejects any other request type, shows
 * the request's icon and label, then either asks where a shortcut should go or adds a widget
 * straight to home. addItem runs in lifecycleScope. A shortcut is installed on the IO dispatcher
 * and may also be listed in the apps panel. A widget is bound through the widget binder, and the
 * request is accepted with the new widget's id. Each success or reported failure closes the
 * activity with finish().
 */
package dralalio.launcher.shortcut

import android.appwidget.AppWidgetManager
import android.content.pm.LauncherApps
import android.content.pm.LauncherApps.PinItemRequest
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import app.settings.DialogAction
import app.settings.ListSection
import app.settings.PinRequestBinder
import app.settings.PromptDialog
import common.AppsPanel
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.ui.BaseActivity
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import common.LaunchHost
import common.LaunchSource
import common.SdkLevels
import common.WidgetSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddItemActivity : BaseActivity(), LaunchHost {

    private lateinit var rootViewGroup: ViewGroup

    lateinit var pinItemRequest: PinItemRequest

    private val errorHandler by computation { dependencyFactory.errorHandler(this) }

    private val widgetBinder by computation { dependencyFactory.widgetBinder(this, this) }

    private val widgetManager by computation { dependencyFactory.widgetManager(this) }

    private val shortcutInstaller by computation { dependencyFactory.shortcutInstaller(this) }

    /**
     * Created fresh for each widget request and passed both to addWidget and to
     * pinItemRequest.accept. It stays null until a widget request starts.
     */
    private var widgetOptions: Bundle? = null

    /**
     * Set only after addWidget returns, so a pause from then on closes the activity.
     */
    private var finishOnPause = false

    private val requestConfig by computation { dependencyFactory.requestConfig(this) }

    // The store and apps a shown shortcut's icon is read through (PinRequestBinder).
    @JvmField val shortcutCache = computation { dependencyFactory.shortcutCache(this) }

    @JvmField val apps = computation { dependencyFactory.apps(this) }

    override val launchSource: LaunchSource
        get() = LaunchSource.ADD_ITEM

    override val flags: Int
        get() = 512

    override val rootView: ViewGroup?
        get() = rootViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On Tiramisu and later the typed overload is used; older levels fall back to the
        // deprecated untyped call.
        val parcelable: Parcelable? = if (SdkLevels.atLeastTiramisu) {
            intent.getParcelableExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, PinItemRequest::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST)
        }

        // Only shortcut and widget requests pass. A missing extra or any other request type
        // becomes null, which is reported and ends the activity before any view is set up.
        val item = (parcelable as PinItemRequest?)?.takeIf {
            when (it.requestType) {
                PinItemRequest.REQUEST_TYPE_SHORTCUT,
                PinItemRequest.REQUEST_TYPE_APPWIDGET -> true
                else -> false
            }
        }

        if (item == null) {
            errorHandler.report(NullPointerException("Pin item request null"), null)
            finish()
            return
        }

        pinItemRequest = item

        // The theme follows the current dark state and is set before setContentView, so the layout
        // is inflated with it.
        setTheme(if (themeHolder.themeState.value.isDark) R.style.TransparentTheme_Black else R.style.TransparentTheme)
        setContentView(R.layout.empty_activity)
        rootViewGroup = findViewById(R.id.root_view)
        // Shows the request: its icon and label.
        PinRequestBinder(this, if (item.requestType == PinItemRequest.REQUEST_TYPE_SHORTCUT) 0 else 1).invoke(null, rootViewGroup)

        if (item.requestType == PinItemRequest.REQUEST_TYPE_SHORTCUT) {
            // A shortcut goes where the location picker says: the favorites on home or the list of all apps.
            PromptDialog.showList(this, DialogAction.ACTION_16) { section ->
                lifecycleScope.launch { addItem(section as ListSection) }
            }.setOnCancelListener { finish() }
        } else {
            // Widgets skip the location picker and are always added with HOME.
            lifecycleScope.launch {
                addItem(ListSection.HOME)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any coroutines still running in activityScope when the activity is destroyed.
        activityScope.cancel()
    }

    private suspend fun addItem(section: ListSection) {
        when (pinItemRequest.requestType) {
            PinItemRequest.REQUEST_TYPE_SHORTCUT -> {
                try {
                    // Installing runs off the main thread. A ShortcutCreationException thrown
                    // there reaches the catch below.
                    val shortcut = withContext(Dispatchers.IO) {
                        shortcutInstaller.install(pinItemRequest)
                    }
                    // Only ALL puts the shortcut in the apps panel and then clears the installer's
                    // sorted item cache. HOME needs no extra step here.
                    if (section == ListSection.ALL) {
                        AppsPanel.list(this, shortcut)
                        shortcutInstaller.items.clearSortedCache()
                    }
                    onItemAdded()
                } catch (exc: ShortcutCreationException) {
                    errorHandler.report(exc, null)
                    finish()
                }
            }

            PinItemRequest.REQUEST_TYPE_APPWIDGET -> {
                widgetOptions = Bundle()

                val info = pinItemRequest.getAppWidgetProviderInfo(this)
                val pin = WidgetSpec(0, info, requestConfig.defaults)

                try {
                    val widget = widgetBinder.addWidget(pin, widgetManager.widgetHost, widgetOptions, false, this)
                    finishOnPause = true
                    // The id is added only after addWidget has returned, so accept receives the id
                    // of the widget that was just bound.
                    widgetOptions?.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.appWidgetId)
                    pinItemRequest.accept(widgetOptions)
                    onItemAdded()
                } catch (exc: UserCanceledWidgetCreationException) {
                    // The user backed out of widget creation; nothing to report, the request ends
                    finish()
                } catch (exc: WidgetCreationException) {
                    errorHandler.report(exc, null)
                    finish()
                }
            }

            else -> throw SwitchCaseException(pinItemRequest.requestType)
        }
    }

    private fun onItemAdded() = finish()

    override fun onPause() {
        super.onPause()

        // Once a widget bind has finished, the activity is not kept around after it loses focus.
        if (finishOnPause) {
            finish()
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
