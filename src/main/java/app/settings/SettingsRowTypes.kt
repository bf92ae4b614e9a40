package app.settings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import dralalio.launcher.ui.BaseActivity
import kotlinx.coroutines.CoroutineScope

// The settings rows, dialogs and tasks SwitchLambda's handlers are called with or start, each with
// only what the handlers read. A click task runs and does nothing.

/** A click on a settings row. */
class RowClickScope

/** A click scope that runs its work in scope. */
open class ClickScopeBase(@JvmField val scope: CoroutineScope)

/** A click on a button. */
class ButtonClickScope(scope: CoroutineScope) : ClickScopeBase(scope)

/** A dialog's container (its scope and screen). */
open class DialogContainer(scope: CoroutineScope) : ContainerRef(scope)

/** A bottom sheet's container (its scope and screen). */
open class SheetContainer(scope: CoroutineScope) : ContainerRef(scope)

/** A dialog offering a choice of items. */
class SelectionDialog

/** Where a selection's entries come from. */
interface EntrySource

/** Holds the entry currently chosen, or null. */
class EntrySourceImpl(@JvmField var entry: Entry?) : EntrySource {
    /**
     * Null when nothing is chosen. The entry is a var, so two reads may differ.
     */
    fun current(): Entry? = entry
}

class SelectionHolder(@JvmField val source: EntrySource)

/** A suspend task started by a click (called with the scope and its completion). */
open class ClickTask : Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit at once without suspending, so a task that does not override this ends on its
     * first call.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? = Unit
}

class LayoutOptionRow(@JvmField val scope: CoroutineScope)
class LayoutOptionClickTask(@JvmField val row: LayoutOptionRow, completion: Any?) : ClickTask()
class PageOptionRow(@JvmField val scope: CoroutineScope)
class PageOptionClickTask(@JvmField val row: PageOptionRow, completion: Any?) : ClickTask()
class PagesOptionRow(@JvmField val scope: CoroutineScope)
class PagesOptionClickTask(@JvmField val row: PagesOptionRow, completion: Any?) : ClickTask()
class SwitchOptionRow(@JvmField val scope: CoroutineScope)
class SwitchOptionClickTask(@JvmField val row: SwitchOptionRow, completion: Any?) : ClickTask()
class ToggleOptionRow(@JvmField val scope: CoroutineScope)
class ToggleOptionClickTask(@JvmField val row: ToggleOptionRow, @JvmField val checked: Boolean, completion: Any?) : ClickTask()
class ActionButtonRow
class ActionButtonTask(@JvmField val row: ActionButtonRow, completion: Any?) : ClickTask()
class DialogClickTask(@JvmField val container: DialogContainer, completion: Any?) : ClickTask()

/** Asks for usage access: opens the system's usage access settings. */
class UsagePermissionPrompt(@JvmField val context: Context) {
    /**
     * The view may be null; it is passed on to ActivityLauncher as is.
     */
    fun openUsageStats(view: View?) =
        ActivityLauncher.launch(context, Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), view)
}

class DialogArgs
class DialogStyle
class StyledDialogSpec(@JvmField val style: DialogStyle)

/** A dialog made with a style. */
class StyledDialog(@JvmField val args: DialogArgs, @JvmField val factory: DialogFactory, @JvmField val style: DialogStyle)

/** The button of a dialog that was clicked. */
enum class DialogButton { POSITIVE, NEGATIVE }

class FlowState
class ConfirmedEvent(@JvmField val state: FlowState?)

/** A flow that asks for a confirmation; its state holds the current step. */
class ConfirmFlow(@JvmField val settings: SettingsStore) {
    class State {
        /**
         * Null until a step is set.
         */
        @JvmField var current: FlowState? = null
    }

    @JvmField val state = State()
    /**
     * Kept in dispatch order; an event dispatched twice is kept twice.
     */
    @JvmField val events = mutableListOf<ConfirmedEvent>()

    fun dispatch(event: ConfirmedEvent) {
        events.add(event)
    }
}

class CalendarEntry(@JvmField val timeMillis: Long)

/** The usage permission dialogs and the screen they open others from. */
class UsagePermissionDialogsLogic(@JvmField val activityContext: Context) {
    companion object {
        /** After a launch from the dialogs: nothing more is done. */
        @JvmStatic
        fun afterLaunch(logic: UsagePermissionDialogsLogic) {
        }
    }
}

/** A row whose click goes to its listener. */
class ListenerRow(@JvmField val listener: Listener) {
    fun interface Listener {
        /**
         * A fun interface, so a lambda can be the listener.
         */
        fun onRowClicked(row: ListenerRow)
    }
}

class ThemedFabRow(@JvmField val provider: dralalio.launcher.theming.ThemeProvider)

class CaptionedIconRow(@JvmField val caption: CharSequence?)
class IconLoadTask(@JvmField val row: CaptionedIconRow, @JvmField val itemView: View, @JvmField val icon: AppCompatImageView, completion: Any?) : ClickTask()

/** A font and the fonts a preview compares (the default one and the custom one). */
class FontSet(@JvmField val defaultFont: Font, @JvmField val customFont: Font) {
    class Font(@JvmField val typeface: Typeface?)

    fun resolve(custom: Boolean, bold: Boolean): Font = if (custom) customFont else defaultFont
}

class FontPreviewRow(@JvmField val entries: FontSet)

/** Joins texts of resources with a separator text (Kotlin's joinToString over resources). */
object ResourceText {
    /**
     * Null third and fourth ids are dropped. First and second are always present, so reduce never
     * sees an empty list. Each step formats the separator string with the text so far and the next
     * text, so ids A, B, C give sep(sep(A, B), C). The result is a plain String, because the
     * formatting drops any styling.
     */
    @JvmStatic
    fun join(context: Context, separator: Int, first: Int, second: Int, third: Int?, fourth: Int?, defaults: Int): CharSequence =
        listOfNotNull(first, second, third, fourth).map { context.getText(it) }.reduce { joined, next -> context.getString(separator, joined, next) }
}

/** Fades a preview in (its views start transparent). */
class FontPreviewAnimation(@JvmField val row: FontPreviewRow, header: TextView, container: SheetContainer, icon: ImageView,
                           @JvmField val content: ViewGroup, hybrid: AppCompatTextView, custom: AppCompatTextView, completion: Any?) : ClickTask() {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Animates alpha from its current value to 1; the fade is only visible if the view starts
        // transparent.
        content.animate().alpha(1f)
        return Unit
    }
}

class MostUsedTutorialRow(@JvmField val prefs: SharedPreferences) {
    /**
     * Starts true, so the tutorial shows until something turns it off.
     */
    @JvmField var showTutorial = true
}

/** NotificationHelper.put under the settings' name. */
object Prefs {
    @JvmStatic
    fun put(prefs: SharedPreferences, key: String, value: Boolean) = NotificationHelper.put(prefs, key, value)
}

class WeatherInfo
class WeatherHost(@JvmField val source: Context)
class WeatherCard(@JvmField val host: WeatherHost)

/** The parts Koin calls a definition body with (the scope and the parameters). */
interface BundleCapture
interface BundleRequest

/** The app's settings scope as the registered AppSettings. */
object PurchaseSettings {
    /**
     * Returns its argument unchanged.
     */
    @JvmStatic
    fun toIntent(settings: AppSettings): AppSettings = settings
}

class PlaceholderRow(@JvmField val target: Any)

class PreviewAppInfo(@JvmField val activity: BaseActivity, @JvmField val featureConfig: Any?) {
    companion object
}

class PreviewDefaults {
    companion object
}

class PreviewStructure {
    @JvmField var appInfo: PreviewAppInfo? = null
}

class DotsPreviewRow(@JvmField val prefs: SharedPreferences, @JvmField val featureConfig: Any?)

/** Fades the preview's header and icon in. */
class DotsPreviewAnimation(@JvmField val header: TextView, @JvmField val icon: ImageView, row: DotsPreviewRow,
                           structure: PreviewStructure, completion: Any?) : ClickTask() {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Both fades start together, each from its view's current alpha.
        header.animate().alpha(1f)
        icon.animate().alpha(1f)
        return Unit
    }
}

/** Something a click is handed to. */
interface ClickTarget

class ClickTargetImpl : ClickTarget {
    /**
     * A click handed here has no effect.
     */
    fun handleClick() {
    }
}

interface LoadSource

/** A row that loads from its pending load's source in its target scope. */
class LoadOptionRow(@JvmField val pendingLoad: PendingLoad, @JvmField val target: CoroutineScope) {
    class PendingLoad(@JvmField val source: LoadSource?)
}

class LoadTask(@JvmField val row: LoadOptionRow, completion: Any?, @JvmField val source: LoadSource?) : ClickTask()

/** Runs the load task. */
class LoadTaskRunner(@JvmField val task: LoadTask, @JvmField val row: LoadOptionRow, completion: Any?) : ClickTask() {
    /**
     * LoadTask does not override invoke, so this returns Unit at once.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? = task.invoke(scope, completion)
}

class ExpandablePreviewRow

/** Fades the preview in and shows its text and expand button. */
class ExpandablePreviewAnimation(row: ExpandablePreviewRow, icon: ImageView, @JvmField val wrapper: ViewGroup, container: SheetContainer,
                                 header: TextView, @JvmField val content: AppCompatTextView, @JvmField val expandButton: View, completion: Any?) : ClickTask() {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Only the wrapper fades; the text and the button below appear at once.
        wrapper.animate().alpha(1f)
        content.visibility = View.VISIBLE
        expandButton.visibility = View.VISIBLE
        return Unit
    }
}

/** The web search engine setting and the prompt its changes are confirmed in. */
class SearchEngineSetting(@JvmField val prefs: SharedPreferences, @JvmField val host: PromptHolder)

/** Stores the chosen web search engine. */
class SearchEngineChange(@JvmField val setting: SearchEngineSetting, @JvmField val position: Int) {
    /**
     * Any int is stored unchecked. apply() updates memory at once and writes to disk in the
     * background.
     */
    fun apply() = setting.prefs.edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", position).apply()
}

/** Fills a confirmation prompt: it asks whether the user is sure, and confirming applies the change. */
class ConfirmCallback(@JvmField val kind: Int, @JvmField val change: SearchEngineChange) : Function1<Any?, Any?> {
    /**
     * Throws ClassCastException unless holder is a PromptHolder. The change applies only on
     * confirm, not when the prompt is filled.
     */
    override fun invoke(holder: Any?): Any? {
        (holder as PromptHolder).setTitle(holder.context.getText(dralalio.launcher.R.string.are_you_sure))
        holder.setOnConfirm { _, _ -> change.apply(); Unit }
        return Unit
    }
}

/** Kotlin's first(). */
object Lists {
    /**
     * Throws NoSuchElementException when the list is empty.
     */
    @JvmStatic
    fun first(items: List<*>): Any? = items.first()
}

/** Kotlin's launch under the settings' name. */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: Function2<*, *, *>, defaults: Int) =
        PromptRenderer.launch(scope, context, block, defaults)
}

/** The activity's own scope. */
object ActivityScopes {
    @JvmStatic
    fun scopeOf(activity: BaseActivity): CoroutineScope = activity.activityScope
}

/** Tints a view's background. */
object ViewTints {
    @JvmStatic
    fun setBackgroundTint(view: View, color: Int) {
        // One color for every state, replacing any earlier tint.
        view.backgroundTintList = android.content.res.ColorStateList.valueOf(color)
    }
}
