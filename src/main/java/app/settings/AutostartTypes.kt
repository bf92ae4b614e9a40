package app.settings

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Trace
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.airbnb.lottie.parser.moshi.JsonReader
import com.android.billingclient.api.Purchase
import com.google.android.exoplayer2.metadata.MetadataDecoder
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder
import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import dralalio.launcher.R
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale

// AutostartHelper's roles (a merged class: its kind chooses the body).

/** A Firebase component factory that names its body getExecutor. */
interface ExecutorProvider : ComponentFactory<Any> {
    fun getExecutor(holder: ComponentContainer): Any

    /**
     * Firebase calls create; routing it to getExecutor lets implementors write only that method.
     */
    override fun create(container: ComponentContainer): Any = getExecutor(container)
}

interface Shutdownable {
    fun isEnabled(): Boolean

    fun shutdown()
}

interface ContainerFactory {
    fun createContainer(): Any

    fun copyRange(original: ByteArray, from: Int, to: Int): ByteArray
}

/** Parses a Lottie value scaled by delta. */
interface EasingProvider {
    fun applyEasing(reader: JsonReader, delta: Float): Any?
}

interface ContinuationHolder

/** Kind 0: DVB application tables, 1: event messages, 2: ID3. */
fun metadataDecoder(kind: Int): MetadataDecoder = when (kind) {
    // Each call builds a new decoder; any kind other than 0 and 1 gives ID3.
    0 -> AppInfoTableDecoder()
    1 -> EventMessageDecoder()
    else -> Id3Decoder()
}

/** Runs the component's factory inside a trace section named after it. */
class MonitoredFactory(private val name: String, private val kind: Int, private val component: Component<Any?>) : ComponentFactory<Any?> {
    override fun create(container: ComponentContainer): Any? {
        // endSection runs in finally, which keeps sections balanced even when the factory throws.
        // Begin and end must run on the same thread.
        Trace.beginSection(name)
        try {
            return component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }
}

interface PendingAction {
    suspend fun execute()

    /** Runs the action to its end (SetupTask's RUN_ACTION). */
    fun run() = kotlinx.coroutines.runBlocking { execute() }
}

interface ActionRunner

class ConnectionWrapper(@JvmField val kind: Int, @JvmField val connection: Any?)

/** A lite protobuf message's unknown fields, as its schema reads them. */
class UnknownFields(@JvmField var isMutable: Boolean = true) {
    /**
     * Always 0, since no unknown fields are kept.
     */
    fun serializedSize(): Int = 0
}

open class LiteMessage {
    @JvmField
    var unknownFields = UnknownFields()
}

// The autostart dialog.

/** Whether the device is one whose autostart settings can stop notifications. */
enum class AutostartLevel {
    SUGGEST_NONE, SUGGEST_AUTOSTART;

    companion object {
        /** Stock Android (Google's devices) doesn't stop apps from starting; other makers may. */
        fun detect(context: Context): AutostartLevel =
            if (Build.MANUFACTURER.lowercase(Locale.ROOT) == "google") SUGGEST_NONE else SUGGEST_AUTOSTART
    }
}

object AssetOpener {
    @JvmStatic
    fun load(context: Context, resId: Int): Drawable = AppCompatResources.getDrawable(context, resId)!!
}

/** A dialog's button or submit action; value is the dialog or the submitted text. */
fun interface ActionListener {
    fun onAction(value: Any?)
}

/** The prompt a task shows. */
class TaskDialogImpl(context: Context) : PromptHolder(context)

/**
 * The "notifications broken" prompt: icon, text and, where autostart applies, a button that opens
 * the maker's autostart screen; the second button runs the caller's action with the dialog.
 */
class AutostartDialogContent(
    private val drawableId: Int,
    private val text: CharSequence,
    private val level: AutostartLevel,
    private val context: Context,
    private val dialog: TaskDialogImpl,
    private val url: String,
    private val action: ActionListener,
) : (Any?) -> Any? {
    override fun invoke(holder: Any?): Any? {
        // holder must be a PromptHolder; otherwise the cast throws.
        holder as PromptHolder
        PromptRenderer.addIcon(holder, drawableId, false, 0)
        PromptRenderer.addMessage(holder, text, false, false, 0)
        // Makers other than google get the autostart button; Google's devices get only the
        // settings button.
        if (level != AutostartLevel.SUGGEST_NONE) {
            PromptRenderer.addPositiveButton(holder, context.getText(R.string.dialog_notifications_broken_button_autostart), null, false, false, false,
                { _: Any?, _: Any? -> KeepAliveSettings().openAutostartSettings(context) }, 0)
        }
        // Always added. It passes the dialog itself to the action, so the caller can dismiss it.
        PromptRenderer.addSecondaryButton(holder, context.getText(R.string.button_change_settings), { _: Any?, _: Any? -> action.onAction(dialog) }, 0)
        // The builder's result is not used, so Unit is returned.
        return Unit
    }
}

// The membership-issue mail.

/** The app's preferences, where the crash user id is kept. */
class AppPrefs(@JvmField val prefs: SharedPreferences)

/** The account's state as the mail reports it: its id and where its Pro licence came from. */
class CachedValue(@JvmField val id: String?, private val licenseSource: String?) {
    fun license() = licenseSource
}

/** The purchase the mail is about. */
interface PurchaseInfo {
    fun sku(): String?

    fun describe(): String
}

/** Reports an error to the user. */
interface ErrorNotifier {
    fun onFailure(error: Exception, extra: Any?)
}

/**
 * Only the purchase's first product counts; null when it has none.
 */
val Purchase.sku: String? get() = products.firstOrNull()

/**
 * A purchase without an order id reads "order none".
 */
fun Purchase.describe() = "$sku, order ${orderId ?: "none"}, state $purchaseState"

object TraceFormat {
    /** The throwable's stack trace, its first maxLines lines. */
    fun format(error: Throwable, unused: Any?, maxLines: Int): String {
        val out = StringWriter()
        error.printStackTrace(PrintWriter(out))
        // Keeps at most maxLines lines, e.g. 20 of a 60-line trace; a shorter trace is kept whole.
        return out.toString().lineSequence().take(maxLines).joinToString("\n")
    }
}

object ModelInfo {
    /**
     * On preview builds this is the codename rather than a release number.
     */
    fun releaseOrCodename(): String = Build.VERSION.RELEASE_OR_CODENAME
}

/** The device as the mail names it. */
fun model(): String = Build.MANUFACTURER + " " + Build.MODEL

// Text input.

fun interface WatcherAction {
    fun onChanged(text: String)
}

/** Reports each change; with indicateNewlines the field marks that its text holds line breaks. */
class InputWatcher(private val onChanged: WatcherAction?, private val indicateNewlines: Boolean, private val layout: TextInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // The ↵ suffix shows while the text holds a line break and is cleared once none remains.
        if (indicateNewlines) layout.suffixText = if ('\n' in s) "\u21b5" else null
        // Gets the whole text after every edit, not just the changed part.
        onChanged?.onChanged(s.toString())
    }
}

/** Kind 0: passes the submitted text to the action. */
class SubmitCallback(private val kind: Int, private val action: ActionListener) {
    fun submit(text: String) = action.onAction(text)
}

/** Submits on the given IME actions (and Enter); with requireText an empty field submits nothing. */
class EditorActionHandler(private val actions: IntArray, private val requireText: Boolean, private val callback: SubmitCallback) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Enter from a key event submits even when its action id is not listed. Anything else
        // returns false and is left to the default handling.
        if (actionId !in actions && event?.keyCode != KeyEvent.KEYCODE_ENTER) return false
        val text = view.text.toString()
        // With requireText, blank text, spaces only included, submits nothing, yet the action
        // still counts as handled.
        if (!requireText || text.isNotBlank()) callback.submit(text)
        // Returning true consumes the action, so the IME does not also run its default.
        return true
    }
}
