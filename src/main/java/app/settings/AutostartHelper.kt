/*
 * Supplies small framework adapters whose behaviour depends on an integer kind, plus settings
 * helpers that build an autostart help dialog and a membership issue email. The kind field only
 * changes two things: the executor chosen by getExecutor and the collection built by
 * createContainer. The metadata methods map an ExoPlayer sample MIME type to a decoder.
 * sendMembershipIssueReport looks up purchases, writes a plain-text report and passes it to
 * sendEmail, which opens a mail app. The companion holds shared instances: preset kinds, a lazily
 * created Coil ImageLoader, and helpers for text inputs, calendar item styles, failure-collecting
 * action runs, HTTP GETs and message unknown fields.
 */
package app.settings

import kotlin.jvm.functions.Function1
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import dralalio.launcher.R
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.components.ComponentRegistrar
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor
import com.android.billingclient.api.Purchase
import androidx.core.util.Preconditions
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.metadata.MetadataDecoder
import com.google.android.exoplayer2.metadata.MetadataDecoderFactory
import com.google.android.exoplayer2.metadata.icy.IcyDecoder
import com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder
import com.google.android.material.resources.MaterialResources
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import coil.ImageLoader
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.LinkedHashSet

/**
 * The same instance serves several interfaces, so one kind value drives every kind-dependent
 * override at once.
 */
class AutostartHelper(
    @JvmField val kind: Int,
) : ExecutorProvider, Shutdownable, ContainerFactory, MetadataDecoderFactory,
    EasingProvider, ContinuationHolder {

    /**
     * Builds a kind-21 helper from calendar style values. Only the margins are checked here; each
     * negative side throws IllegalArgumentException before construction finishes.
     */
    constructor(
        fillColor: ColorStateList?,
        textColor: ColorStateList?,
        strokeColor: ColorStateList?,
        strokeWidth: Int,
        itemShape: ShapeAppearanceModel,
        margins: Rect
    ) : this(21) {
        Preconditions.checkArgumentNonnegative(margins.left)
        Preconditions.checkArgumentNonnegative(margins.top)
        Preconditions.checkArgumentNonnegative(margins.right)
        Preconditions.checkArgumentNonnegative(margins.bottom)
    }

    override fun isEnabled() = true

    override fun shutdown() {}

    // Copies `to` bytes starting at `from`.
    override fun copyRange(original: ByteArray, from: Int, to: Int): ByteArray =
        Arrays.copyOfRange(original, from, to + from)

    /**
     * Delegates to Lottie's float parser and passes delta through as its scale factor.
     */
    override fun applyEasing(reader: JsonReader, delta: Float): Any? =
        FloatParser.INSTANCE.parse(reader, delta)

    /**
     * Both branches look up an Executor under an annotation qualifier from the Firebase container
     * and wrap it as a coroutine dispatcher. A missing binding fails in holder.get, not here.
     */
    override fun getExecutor(holder: ComponentContainer): Any {
        // Only kind 7 gets the executor qualified by Blocking. Every other kind,
        // including 21, gets the default one.
        when (kind) {
            7 -> {
                return (
                    holder.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor
                ).asCoroutineDispatcher()
            }

            else -> {
                return (
                    holder.get(Qualified(Background::class.java, Executor::class.java)) as Executor
                ).asCoroutineDispatcher()
            }
        }
    }

    /**
     * Three types go to metadataDecoder with indexes 0 to 2, and two get library decoders. Any
     * other type throws, so callers should call supportsFormat first; it accepts exactly these
     * five types.
     */
    override fun createDecoder(format: Format): MetadataDecoder = when (format.sampleMimeType) {
        "application/vnd.dvb.ait" -> metadataDecoder(0)
        "application/x-emsg" -> metadataDecoder(1)
        "application/id3" -> metadataDecoder(2)
        "application/x-icy" -> IcyDecoder()
        "application/x-scte35" -> SpliceInfoDecoder()
        else -> throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: ${format.sampleMimeType}")
    }

    /**
     * Constants sit on the left of ==, so a null sampleMimeType simply returns false.
     */
    override fun supportsFormat(format: Format): Boolean {
        val mimeType = format.sampleMimeType
        return "application/id3" == mimeType || "application/x-emsg" == mimeType ||
                "application/x-scte35" == mimeType || "application/x-icy" == mimeType ||
                "application/vnd.dvb.ait" == mimeType
    }

    // Rebuilds every named component so that its factory is wrapped.
    fun wrapComponents(registrar: ComponentRegistrar): List<*> {
        // Output keeps the registrar's order and has the same size; unnamed components are added
        // unchanged.
        val list = ArrayList<Component<*>>()
        for (entry in registrar.components as List<Component<Any?>>) {
            var component = entry
            val name = component.name
            if (name != null) {
                val factory = MonitoredFactory(name, 0, component)
                component = component.withFactory(factory)
            }
            list.add(component)
        }
        return list
    }

    override fun createContainer(): Any {
        // Only kind 23 gets a LinkedHashSet. Every other kind gets a plain list.
        return when (kind) {
            23 -> LinkedHashSet()
            else -> ArrayList<Any?>()
        }
    }

    /**
     * Builds the explanatory text, picks a help page for this device, then hands both to
     * PromptRenderer to show the dialog.
     */
    suspend fun showAutostartDialog(
        context: Context,
        dialogRef: TaskDialogImpl,
        drawableId: Int,
        textId: Int,
        buttonAction: ActionListener,
    ) {
        val manufacturers = arrayOf(
            "huawei",
            "samsung",
            "oneplus",
            "xiaomi",
            "meizu",
            "asus",
            "wiko",
            "lenovo",
            "oppo",
            "nokia",
            "sony",
            "google",
            "htc",
        )
        // Lowercasing with Locale.ROOT keeps the match independent of the user's locale, for
        // example Turkish dotted and dotless i.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        // The manufacturer is used as the page path only when it is in the list above; any other
        // value falls back to the general page.
        val url: String =
            "https://dontkillmyapp.com/" + (if (manufacturers.contains(manufacturer)) manufacturer else "general")
        // The level is detected on the background dispatcher, and the dialog is built only after
        // it returns.
        val autostartLevel: AutostartLevel = withContext(AppDispatchers.background) {
            AutostartLevel.detect(context)
        }
        var spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(context.getString(textId))
        spannableStringBuilder.append(' ')
        // Any level other than SUGGEST_NONE adds autostart advice and a learn-more link;
        // SUGGEST_NONE gets restart advice instead.
        if (autostartLevel != AutostartLevel.SUGGEST_NONE) {
            spannableStringBuilder.append(
                context.getString(
                    R.string.dialog_notifications_broken_text_autostart_v2
                )
            )
            spannableStringBuilder.append(' ')
            val drawable =
                AssetOpener.load(context, R.drawable.ic_unthemed_launch)
            var iconScale = 1.2f
            val iconSpan = CenteredImageSpan(
                drawable,
                iconScale,
                true
            )
            // Worked offsets: if the text is 40 chars long here, "?" sits at 40, the narrow
            // no-break space at 41, and the label starts at 42.
            val start = spannableStringBuilder.length
            val linkLabel = context.getText(R.string.button_learn_more)
            spannableStringBuilder.append("?").append('\u202f').append(linkLabel)
            // end is the first label char, two places past start; the link span covers exactly the
            // label's length.
            val end = start + 2
            spannableStringBuilder.setSpan(
                LinkSpan(LinkAction(context, 19, url)),
                end,
                end + linkLabel.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The icon span covers only the "?" placeholder, so the drawable is drawn in its place
            // and the space keeps it off the link text.
            spannableStringBuilder.setSpan(iconSpan, start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            spannableStringBuilder.append(context.getString(R.string.dialog_notifications_broken_text_restart))
        }

        // The same url goes to the dialog content, so its button can open the page the inline link
        // points to.
        PromptRenderer.create(
            dialogRef,
            AutostartDialogContent(
                drawableId,
                spannableStringBuilder,
                autostartLevel,
                context,
                dialogRef,
                url,
                buttonAction
            )
        )
    }

    /**
     * Reports a purchase or membership problem by email. A failed purchase lookup is passed to
     * onResult and no email is sent.
     */
    suspend fun sendMembershipIssueReport(
        context: Context,
        view: View,
        appContext: AppPrefs,
        exception: Exception,
        cachedValue: CachedValue?,
        purchaseInfo: PurchaseInfo?,
        snackbar: Logger3,
        onResult: ErrorNotifier,
    ) {
        // lookup returns a Result; a failure goes to onFailure with a null second argument.
        val result = snackbar.lookup()
        val error = result.exceptionOrNull() as Exception?
        if (error != null) {
            onResult.onFailure(error, null)
        }

        // A null value here means the lookup failed, and that was reported above.
        val purchases = result.getOrNull()
        if (purchases == null) {
            return
        }

        val subject = context.getString(R.string.membership_issue_mail_subject)
        val value = buildString {
            append("Hey,")
            append("\n\n")
            // A non-null purchaseInfo means one specific purchase is affected, and it changes both
            // the opening line and the purchase section below.
            if (purchaseInfo != null) {
                append("I can't access my purchased item and get the following error:")
                append('\n')
            } else {
                append("I don't have access to my membership and get the following error:")
                append('\n')
            }

            append(TraceFormat.format(exception, null, 6))
            append("\n\n")
            // The Android version prefers the release-or-preview display string, then the
            // release-or-codename helper, then plain RELEASE, as BuildFlags allows.
            append(
                "I'm using Niagara Launcher v" +
                        "1.12.14" +
                        " on a " +
                        model() +
                        " device which runs Android " +
                        (if (BuildFlags.hasReleaseOrPreviewDisplay) {
                            Build.VERSION.RELEASE_OR_PREVIEW_DISPLAY
                        } else if (BuildFlags.hasReleaseOrCodename) {
                            ModelInfo.releaseOrCodename()
                        } else {
                            Build.VERSION.RELEASE
                        }) +
                        "."
            )
            append('\n')

            // An absent crash user id in the shared prefs is written as "none", not as null.
            val userId = appContext.prefs.getString("dralalio.launcher.key.CRASHLYTICS_USER_ID", null)
            append(
                "My crash user id is " +
                        (if (userId != null) userId else "none") +
                        "."
            )
            append('\n')

            val id = cachedValue?.id ?: "none"

            append(
                "My internal Niagara ID is " +
                        id +
                        "."
            )
            append('\n')

            // Without a cached value both the ID and the license line read "none".
            val license = if (cachedValue != null) {
                cachedValue.license()
            } else {
                null
            }

            append(
                "My Pro license source is " +
                        (license ?: "none") +
                        "."
            )
            append("\n\n")

            // The affected purchase is listed first. Others are purchases whose sku differs from
            // it; two purchases with the same sku are both treated as the affected item.
            if (purchaseInfo != null) {
                append("My affected Google Play purchase:")
                append('\n')
                append(purchaseInfo.describe())
                append('\n')

                val others = purchases.filter { purchase ->
                    !purchase.sku.equals(purchaseInfo.sku())
                }

                append('\n')
                if (others.isEmpty()) {
                    append("I don't have any other Google Play purchases.")
                    append('\n')
                } else {
                    append("My other Google Play purchases:")
                    append('\n')

                    append(
                        others.joinToString(
                            "\n\n",
                            transform = Purchase::describe
                        )
                    )
                    append('\n')
                }
            } else if (purchases.isEmpty()) {
                append("Niagara Launcher could not find any Google Play purchases.")
                append('\n')
            } else {
                append("My Google Play purchases:")
                append('\n')

                append(
                    purchases.joinToString(
                        "\n\n",
                        transform = Purchase::describe
                    )
                )
                append('\n')
            }
        }

        // The report is only handed to a mail app; nothing is sent until the user sends it there.
        sendEmail(context, subject, value, view)
    }

    companion object {

        /**
         * Shared preset instances; KIND_TWO also serves as the lock in getInstance.
         */
        @JvmField
        val KIND_ONE = AutostartHelper(1)
        @JvmField
        val KIND_TWO = AutostartHelper(2)
        @JvmField
        val KIND_THREE = AutostartHelper(3)
        @JvmField
        val KIND_FOUR = AutostartHelper(4)
        @JvmField
        val KIND_SIX = AutostartHelper(6)
        @JvmField
        val KIND_SEVEN = AutostartHelper(7)
        @JvmField
        val KIND_EIGHT = AutostartHelper(8)
        @JvmField
        val KIND_NINE = AutostartHelper(9)
        @JvmField
        val KIND_TEN = AutostartHelper(10)
        @JvmField
        val KIND_ELEVEN = AutostartHelper(11)
        @JvmField
        val KIND_TWELVE = AutostartHelper(12)
        @JvmField
        val KIND_THIRTEEN = AutostartHelper(13)
        @JvmField
        val KIND_FOURTEEN = AutostartHelper(14)
        @JvmField
        val KIND_FIFTEEN = AutostartHelper(15)
        @JvmField
        val KIND_SIXTEEN = AutostartHelper(16)

        /**
         * Configures a Material text field in one call. Null optional arguments leave the matching
         * property unchanged.
         */
        @JvmStatic
        fun bindInput(
            inputLayout: TextInputLayout,
            editText: EditText,
            text: CharSequence?,
            hint: CharSequence?,
            placeholder: CharSequence? = null,
            helperText: CharSequence? = null,
            startIcon: Drawable?,
            inputType: Int,
            indicateNewlines: Boolean,
            onChanged: WatcherAction? = null,
            onSubmit: ActionListener? = null,
            preventDirectProgress: Int = EditorInfo.IME_ACTION_DONE,
        ) {
            // Input types without a class bits value are rejected with IllegalArgumentException
            // before anything is changed.
            require((inputType and InputType.TYPE_MASK_CLASS) != 0) {
                "You need to set the class of the input type, e.g. InputType.TYPE_CLASS_TEXT"
            }

            hint?.let { inputLayout.hint = it }
            startIcon?.let { inputLayout.startIconDrawable = it }
            helperText?.let { inputLayout.helperText = it }
            editText.setSelectAllOnFocus(true)

            if (indicateNewlines || onChanged != null) {
                // The watcher is attached before setText below, so the initial text also passes
                // through it.
                editText.addTextChangedListener(InputWatcher(onChanged, indicateNewlines, inputLayout))
            }

            text?.let { editText.setText(it) }
            placeholder?.let { editText.setHint(it) }
            editText.setInputType(inputType)
            // Only the action bits are kept, so IME flags passed in preventDirectProgress are
            // dropped. The default IME_ACTION_DONE passes through unchanged.
            val imeOptions = preventDirectProgress and EditorInfo.IME_MASK_ACTION
            editText.setImeOptions(imeOptions)
            // The handler gets the same masked action, so onSubmit fires for that action only.
            onSubmit?.let {
                editText.setOnEditorActionListener(
                    EditorActionHandler(intArrayOf(imeOptions), true, SubmitCallback(0, it))
                )
            }
        }

        /**
         * Lazily creates a single ImageLoader, checked again inside the lock so that two racing
         * callers build only one.
         */
        @JvmStatic
        fun getInstance(context: Context): ImageLoader {
            return instance ?: synchronized(KIND_TWO) {
                instance ?: run {
                    // The application context is used so the cached loader does not keep the
                    // caller's context alive.
                    val appContext = context.applicationContext
                    ImageLoader(appContext).also {
                        instance = it
                    }
                }
            }
        }

        /**
         * A zero styleResId throws IllegalArgumentException before any attribute is read.
         */
        @JvmStatic
        fun fromAttributes(context: Context, styleResId: Int): AutostartHelper {
            Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val typedArray = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem)
            // Offsets are read at indexes 0, 2, 1, 3 for left, top, right, bottom, and an absent
            // attribute gives 0.
            val left = typedArray.getDimensionPixelOffset(0, 0)
            val top = typedArray.getDimensionPixelOffset(2, 0)
            val right = typedArray.getDimensionPixelOffset(1, 0)
            val bottom = typedArray.getDimensionPixelOffset(3, 0)
            val rect = Rect(left, top, right, bottom)
            val fillColor = MaterialResources.getColorStateList(context, typedArray, 4)
            val textColor = MaterialResources.getColorStateList(context, typedArray, 9)
            val strokeColor = MaterialResources.getColorStateList(context, typedArray, 7)
            val strokeWidth = typedArray.getDimensionPixelSize(8, 0)
            var itemShape =
                ShapeAppearanceModel.builder(
                    context,
                    typedArray.getResourceId(5, 0),
                    typedArray.getResourceId(6, 0)
                ).build()
            // Recycling comes after the last read, because the typed array must not be used once
            // recycled.
            typedArray.recycle()
            return AutostartHelper(
                fillColor,
                textColor,
                strokeColor,
                strokeWidth,
                itemShape,
                rect
            )
        }

        @JvmField
        var listener: Function1<*, *>? = null

        // Runs every collected action and rethrows the first failure with the later ones suppressed.
        @JvmStatic
        suspend fun forEachSuspending(actions: List<PendingAction>, runner: ActionRunner) {
            val collected = ArrayList<PendingAction>()
            runner.run { collected.addAll(actions) }
            // Example: if the second and third actions throw, the second's throwable is rethrown
            // with the third's added as suppressed. If none throws, the method returns normally.
            var error: Throwable? = null
            for (action in collected) {
                try {
                    action.execute()
                } catch (throwable: Throwable) {
                    val first = error
                    if (first == null) {
                        error = throwable
                    } else {
                        first.addSuppressed(throwable)
                    }
                }
            }

            error?.let { throw it }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun fetchUrl(url: String): ConnectionWrapper {
            // The cast assumes an http or https URL. Malformed URLs and connect failures propagate
            // as IOException subclasses.
            val connection = URL(url).openConnection() as HttpURLConnection

            connection.requestMethod = "GET"
            connection.connect()

            // The connection is still open; the returned wrapper, and so the caller, owns it.
            return ConnectionWrapper(0, connection)
        }

        /**
         * Throws ClassCastException if message is not a LiteMessage.
         */
        @JvmStatic
        fun makeImmutable(message: Any) {
            val fields = (message as LiteMessage).unknownFields
            // The flag is only written when it is still set, so repeated calls change nothing.
            if (fields.isMutable) {
                fields.isMutable = false
            }
        }

        @JvmStatic
        fun getSerializedSize(fields: UnknownFields): Int = fields.serializedSize()

        @JvmStatic
        fun getFromMessage(message: Any): UnknownFields = (message as LiteMessage).unknownFields

        @JvmField
        var instance: ImageLoader? = null

        /**
         * Maps the lowercased manufacturer to a vendor autostart settings screen.
         */
        @JvmStatic
        fun autostartIntent(): Intent? {
            val intent = Intent()
            val component = when (Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                "honor" -> ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                )

                "oppo" -> ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                )

                "vivo" -> ComponentName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                )

                "xiaomi" -> ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )

                "letv" -> ComponentName(
                    "com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity"
                )

                else -> null
            }

            // Returns null when no case matches, so callers must offer another path.
            if (component == null) {
                return null
            }

            intent.component = component
            return intent
        }

        /**
         * Opens a mail composer addressed to the support address from resources, with the given
         * subject and body.
         */
        @JvmStatic
        fun sendEmail(
            context: Context,
            subject: String,
            text: CharSequence,
            view: View?,
        ) {
            val intent = Intent(Intent.ACTION_SENDTO)

            val addresses: Array<String> = arrayOf(context.getString(R.string.support_mail_address))

            // ACTION_SENDTO with a mailto: URI limits the chooser to email apps.
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, addresses)
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            // The body is passed as a CharSequence, so its spans are kept in the extra.
            intent.putExtra(Intent.EXTRA_TEXT, text)

            IntentLauncher.launch(
                context,
                intent,
                view, null, null, null
            )
        }
    }
}
