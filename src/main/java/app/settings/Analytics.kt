/*
 * Static helpers, all in one companion object, grouped into several jobs. They turn string
 * resources and spans into HTML-escaped styled text. They convert packed sRGB colours to Oklab and
 * then Oklch. They decide whether an OkHttp response may be cached. They reimplement several
 * kotlinx.coroutines flow operators. They resolve an activity's parent from its manifest entry.
 * They launch a Custom Tab intent. They detect an instant app. The helpers mostly stand alone, but
 * some are layered: formatAsHtml relies on toBodyHtml, colorToOklch relies on colorToOklab, and
 * both parent-intent builders rely on getParentActivityName. The only shared mutable state is the
 * appContext and instantAppCache pair, which the shown code reads and writes only inside the
 * synchronized isInstantApp.
 */
@file:OptIn(InternalCoroutinesApi::class)
// AbortFlowException and ChannelFlowOperatorImpl are kotlinx.coroutines internals; the flow
// operators below are that library's own and use them as it does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import android.app.Activity
import android.app.ActivityOptions
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.icu.util.ULocale
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.Feature
import com.google.android.gms.common.wrappers.Wrappers
import dev.kdrag0n.colorkt.ucs.lab.Oklab
import dev.kdrag0n.colorkt.ucs.lch.Oklch
import dev.kdrag0n.colorkt.ucs.lch.Oklch.Companion.toOklch
import dralalio.launcher.R
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.math.cbrt
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl
import kotlinx.coroutines.flow.internal.FusibleFlow
import okhttp3.Request
import okhttp3.Response

abstract class Analytics {

    constructor(type: Class<*>)

    constructor()

    companion object {
        /** Logs the event to the app's analytics. */
        @JvmStatic
        fun logEvent(context: Context?, name: String) = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent(name, null)

        /** Opens a help article (ServiceFactory kinds 21 and 22), as the purchase screen's openUrl. */
        @JvmStatic
        fun openUrl(context: Context, url: String) = openCustomTab(context, url)

        // Play services Feature descriptor with name CLIENT_TELEMETRY and version 1.
        @JvmField
        val CLIENT_TELEMETRY_FEATURE = Feature("CLIENT_TELEMETRY", 1L)

        // Holds the very same instance as CLIENT_TELEMETRY_FEATURE, so both reference the one
        // object.
        @JvmField
        val telemetryFeatures = arrayOf(CLIENT_TELEMETRY_FEATURE)

        // Application context for which instantAppCache was last computed; the cache counts as
        // valid only while a later call's application context is this identical instance.
        @JvmField
        var appContext: Context? = null

        // Null means no answer is cached; isInstantApp clears it before recomputing.
        @JvmField
        var instantAppCache: Boolean? = null

        // Formats resId with two arguments; a default argument is read with getString only when
        // the caller omits it, so omitting firstArg or secondArg requires a valid matching
        // resource id.
        @JvmStatic
        fun getStringWithDefaults(
            context: Context,
            resId: Int,
            firstArgRes: Int = 0,
            secondArgRes: Int = 0,
            firstArg: CharSequence = context.getString(firstArgRes),
            secondArg: CharSequence = context.getString(secondArgRes)
        ): String = context.getString(resId, firstArg, secondArg)

        // Returns false for any status code outside the two lists, for example 201 or 500; a code
        // that passes is then still vetoed by no-store on either side.
        @JvmStatic
        fun isStorable(response: Response, request: Request): Boolean {
            // These codes count as storable by default and fall through to the final no-store
            // check.
            when (response.code) {
                200, 410, 414, 501, 203, 204, 300, 301, 308, 404, 405 -> {
                    // cacheable unless a cache header forbids it
                }
                // A temporary redirect is storable only with explicit freshness or visibility,
                // i.e. an Expires header, a max-age, public or private. A bare 302 gives false; a
                // 302 with max-age=60 has maxAgeSeconds 60 and goes on to the no-store check.
                302, 307 -> {
                    val expires = response.headers.get("Expires")
                    if (expires == null &&
                        response.cacheControl.maxAgeSeconds == -1 &&
                        !response.cacheControl.isPublic &&
                        !response.cacheControl.isPrivate
                    ) {
                        return false
                    }
                }
                else -> return false
            }
            // A no-store directive on either the response or the request makes the response
            // unstorable, whatever the status.
            return !response.cacheControl.noStore && !request.cacheControl.noStore
        }

        /** Joins the given texts in italics, separated by the sequence separator. */
        @JvmStatic
        fun italicSequence(context: Context, vararg resIds: Int): SpannableStringBuilder {
            // The separator is padded with one space on each side and placed only between items.
            // Ids A, B, C give "A sep B sep C" with each item italic; no ids give an empty
            // builder.
            val separator = context.getString(R.string.sequence_separator)
            val builder = SpannableStringBuilder()
            val count = resIds.size
            for (i in 0 until count) {
                // The span flag 0 is passed straight to append, which attaches the italic span to
                // just the text appended here.
                builder.append(context.getText(resIds[i]), StyleSpan(Typeface.ITALIC), 0)
                if (i < resIds.size - 1) {
                    builder.append(" $separator ")
                }
            }
            return builder
        }

        @JvmStatic
        fun colorToOklch(color: Int): Oklch {
            // Oklch is the polar form of the Oklab value, so lightness carries over and a and b
            // become chroma and hue.
            return colorToOklab(color).toOklch()
        }

        @JvmStatic
        suspend fun first(flow: Flow<Any?>): Any? {
            // The sentinel NullSurrogate.NULL is stored first so that a flow whose first element
            // is null can be told apart from an empty flow.
            val result = ObjectRef<Any?>()
            result.element = NullSurrogate.NULL
            val collector = EventCollector(3, result)
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                // An abort owned by this collector is the normal early stop after an element; an
                // abort owned by any other collector belongs to an enclosing operator and must
                // propagate.
                if (e.owner !== collector) {
                    throw e
                }
            }
            val value = result.element
            // The sentinel still being in place means nothing was emitted, so an empty flow fails
            // here.
            if (value === NullSurrogate.NULL) {
                throw NoSuchElementException("Expected at least one element")
            }
            return value
        }

        @JvmStatic
        fun getParentActivityIntent(activity: Activity): Intent? {
            // An intent supplied by ActivityParents wins; the manifest is consulted only when it
            // returns null.
            val intent = ActivityParents.getParentActivityIntent(activity)
            if (intent != null) {
                return intent
            }
            // A lookup failure for the calling activity itself is rethrown as
            // IllegalArgumentException, while having no declared parent yields null.
            val parentName = try {
                getParentActivityName(activity, activity.componentName)
            } catch (e: PackageManager.NameNotFoundException) {
                throw IllegalArgumentException(e)
            } ?: return null
            val target = ComponentName(activity, parentName)
            return try {
                // If the parent has no parent of its own, it is started as a main-launcher entry
                // point; otherwise a plain explicit intent is used. A failed lookup of the parent
                // gives null instead of throwing.
                if (getParentActivityName(activity, target) == null) Intent.makeMainActivity(target)
                else Intent().setComponent(target)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

        @JvmStatic
        fun formatAsHtml(context: Context, formatRes: Int, vararg args: Any?): Spanned {
            // Plain strings are HTML-escaped so that "a<b" prints literally, Spanned arguments
            // become body HTML so their styling survives, and anything else such as numbers passes
            // to String.format unchanged.
            val escapedArgs = ArrayList<Any?>(args.size)
            for (arg in args) {
                val value = when (arg) {
                    is Spanned -> toBodyHtml(arg)
                    is String -> TextUtils.htmlEncode(arg)
                    else -> arg
                }
                escapedArgs.add(value)
            }
            val argArray = escapedArgs.toTypedArray()
            val text = context.getText(formatRes)
            // The format resource keeps its own styling by being turned into HTML before the
            // placeholders are filled; the combined HTML is then parsed back into spans.
            val format = toBodyHtml(SpannedString(text))
            val html = String.format(format, *argArray)
            // Compact mode, available from API 24, is used there; older releases fall back to the
            // single-argument parser.
            return if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(html)
        }

        @JvmStatic
        fun openCustomTab(context: Context, url: String) {
            val intent = Intent("android.intent.action.VIEW")
            // Enter animations travel as ActivityOptions given at launch, while the exit pair
            // travels inside the intent under the Custom Tabs exit-animation key.
            var anim: ActivityOptions? = ActivityOptions.makeCustomAnimation(
                context, R.anim.slide_in_bottom,
                R.anim.slide_out_top
            )
            val exitAnim = ActivityOptionsCompat.makeCustomAnimation(
                context, R.anim.slide_in_top,
                R.anim.slide_out_bottom
            ).toBundle()
            intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitAnim)
            // The alpha byte is forced to opaque, so a resource value 0x00336699 becomes
            // 0xFF336699.
            val color = ContextCompat.getColor(context, R.color.niagara_ocean) or 0xff000000.toInt()
            val colorSchemeParams = Bundle()
            colorSchemeParams.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
            intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true)
            // The intent is freshly built and holds no session extra yet, so a session entry with
            // a null binder is always added here.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                val sessionExtras = Bundle()
                BundleCompat.putBinder(sessionExtras, "android.support.customtabs.extra.SESSION", null)
                intent.putExtras(sessionExtras)
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            intent.putExtras(Bundle())
            intent.putExtras(colorSchemeParams)
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)

            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 24) {
                // From API 24 the browser gets an Accept-Language header, but only when the
                // provider returns non-empty text and the headers bundle lacks that key.
                val al = AcceptLanguageProvider.get()
                if (!TextUtils.isEmpty(al)) {
                    val headers = if (intent.hasExtra("com.android.browser.headers")) {
                        intent.getBundleExtra("com.android.browser.headers")!!
                    } else {
                        Bundle()
                    }
                    if (!headers.containsKey("Accept-Language")) {
                        headers.putString("Accept-Language", al)
                        intent.putExtra("com.android.browser.headers", headers)
                    }
                }
            }

            // On API 34 and later the launch options are guaranteed to exist and have identity
            // sharing switched off.
            if (sdk >= 34) {
                if (anim == null) anim = DefaultActivityOptions.create()
                ShareIdentity.setShareIdentityEnabled(anim, false)
            }

            val animOpts = anim?.toBundle()

            // NEW_TASK lets a non-activity context start the tab, and CLEAR_TASK empties any task
            // it lands in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            try {
                intent.data = Uri.parse(url)
                CustomTabLauncher.launch(context, intent, animOpts)
            } catch (e: ActivityNotFoundException) {
                ToastHelper.show(context, R.string.error_app_not_available, context, 0)
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    context.getString(R.string.error_something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
                ThrowableUtils.logException(e)
            }
        }

        /** catchImpl under the name its frame (AwaitResultContinuation) re-enters. */
        @JvmStatic
        suspend fun awaitResult(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? = catchImpl(flow, collector)

        // Returns the upstream exception, or null when the flow completes. Whatever
        // CatchingCollector leaves in fromDownstream counts as thrown by the downstream collector.
        @JvmStatic
        suspend fun catchImpl(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
            val fromDownstream = ObjectRef<Any?>()
            try {
                flow.collect(CatchingCollector(collector, 1, fromDownstream))
            } catch (e: Throwable) {
                val downstream = fromDownstream.element as Throwable?
                if (downstream == null || downstream != e) {
                    val job = coroutineContext[Job.Key]
                    val cancellation = if (job != null && job.isCancelled) job.getCancellationException() else null
                    if (cancellation == null || cancellation != e) {
                        // With no downstream failure recorded, this is a genuine upstream error
                        // and is handed back to the caller.
                        if (downstream == null) {
                            return e
                        }
                        // When both sides failed, a cancellation is attached as suppressed to the
                        // downstream error, which is then thrown; otherwise the upstream error is
                        // thrown with the downstream one suppressed.
                        if (e is CancellationException) {
                            ThrowableUtils.addSuppressed(downstream, e)
                            throw downstream
                        }
                        ThrowableUtils.addSuppressed(e, downstream)
                        throw e
                    }
                }
                throw e
            }
            return null
        }

        @JvmStatic
        fun databaseBuilder(context: Context, klass: Class<*>, name: String): DatabaseBuilder {
            // isBlank also rejects whitespace-only names such as "  ", not just empty ones.
            if (name.isBlank()) {
                throw IllegalArgumentException(
                    "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
                )
            }
            return DatabaseBuilder(context, klass, name)
        }

        @JvmStatic
        fun createDateTimeFormat(): SimpleDateFormat {
            // Produces a US-locale pattern of month abbreviation, day, year, then 12-hour time
            // with seconds and AM/PM. A new instance is returned on each call, since
            // SimpleDateFormat is not thread-safe.
            val pattern = StringConcat.concat("MMM d, yyyy", " ", "h:mm:ss a")
            return SimpleDateFormat(pattern, Locale.US)
        }

        @JvmStatic
        fun isDarkMode(context: Context): Boolean {
            // Application contexts are rejected outright; callers must pass an activity or similar
            // context.
            if (context is Application) {
                throw IllegalArgumentException("Dark mode state cannot be resolved through Application context")
            }
            // Only the night bits of uiMode are compared, so other mode bits do not affect the
            // result.
            return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }

        /** Converts the text to HTML and strips the enclosing paragraph tag. */
        @JvmStatic
        fun toBodyHtml(spanned: Spanned): String {
            // Html.toHtml wraps text in a paragraph element; everything after its first '>' and
            // before the first "</p" is kept. A text with two paragraphs therefore keeps only the
            // first, and if either marker is absent the whole HTML is returned.
            val body = if (Build.VERSION.SDK_INT >= 24) {
                Html.toHtml(spanned, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
            } else {
                Html.toHtml(spanned)
            }
            val startIndex = body.indexOf('>')
            val endIndex = body.indexOf("</p")
            return if (startIndex != -1 && endIndex != -1) body.substring(startIndex + 1, endIndex) else body
        }

        /** Converts an sRGB color to Oklab. */
        @JvmStatic
        fun colorToOklab(color: Int): Oklab {
            // Each 8-bit channel is scaled to 0..1 and linearized; the top byte (alpha) is
            // ignored.
            val r = SrgbTransfer.toLinear((color shr 16 and 0xff) / 255.0)
            val g = SrgbTransfer.toLinear((color shr 8 and 0xff) / 255.0)
            val b = SrgbTransfer.toLinear((color and 0xff) / 255.0)
            // These weighted sums are the cone-like l, m, s responses, each passed through a cube
            // root. The weights in every row add to about 1, so linear white (1, 1, 1) gives l = m
            // = s = 1.
            val l = cbrt(0.0514459929 * b + (0.5363325363 * g + 0.4122214708 * r))
            val m = cbrt(0.1073969566 * b + (0.6806995451 * g + 0.2119034982 * r))
            val s = cbrt(b * 0.6299787005 + (g * 0.2817188376 + r * 0.0883024619))
            // The arguments are L, a and b. With l = m = s = 1 these sums come to about 1, 0 and
            // 0, so white maps to full lightness with no chroma.
            return Oklab(
                0.793617785 * m + 0.2104542553 * l - 0.0040720468 * s,
                1.9779984951 * l - 2.428592205 * m + 0.4505937099 * s,
                m * 0.7827717662 + l * 0.0259040371 - s * 0.808675766
            )
        }

        @JvmStatic
        fun getDimensionPixelOffset(context: Context, id: Int): Int {
            // getDimensionPixelOffset truncates the scaled value toward zero instead of rounding.
            return context.resources.getDimensionPixelOffset(id)
        }

        @JvmStatic
        fun resolveDimensionAttr(context: Context, attr: Int): Float {
            val value = TypedValue()
            // resolveRefs true follows references until it reaches the final dimension value.
            context.theme.resolveAttribute(attr, value, true)
            return value.getDimension(context.resources.displayMetrics)
        }

        @JvmStatic
        fun dimensionPixelOffset(context: Context, id: Int): Int {
            // Same result as getDimensionPixelOffset above.
            return context.resources.getDimensionPixelOffset(id)
        }

        @JvmStatic
        suspend fun toCollection(flow: Flow<Any?>, destination: MutableCollection<Any?>): MutableCollection<Any?> {
            // Every element is added to destination, and the same collection instance is returned.
            flow.collect(EventCollector(1, destination))
            return destination
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun parentActivityIntentOf(context: Context, componentName: ComponentName): Intent? {
            // Unlike getParentActivityIntent, this builds the parent's name in componentName's
            // package and lets NameNotFoundException escape from both lookups.
            val parentName = getParentActivityName(context, componentName) ?: return null
            val target = ComponentName(componentName.packageName, parentName)
            return if (getParentActivityName(context, target) == null) Intent.makeMainActivity(target)
            else Intent().setComponent(target)
        }

        @JvmStatic
        fun getDimension(context: Context, id: Int): Float {
            // Returns the unrounded value in pixels for the current display metrics.
            return context.resources.getDimension(id)
        }

        @JvmStatic
        fun dimension(context: Context, id: Int): Float {
            return context.resources.getDimension(id)
        }

        /** Returns the locale's script, falling back to the likely script for its language. */
        @JvmStatic
        fun scriptOf(locale: Locale): String {
            val script = locale.script
            // An empty script is filled in from likely subtags, so English with no script gives
            // "Latn".
            return if (script.length == 0) {
                ULocale.addLikelySubtags(ULocale.forLocale(locale)).script
            } else {
                script
            }
        }

        @JvmStatic
        fun flowOn(flow: Flow<Any?>, context: CoroutineContext): Flow<Any?> {
            // A Job in the context is rejected because flowOn only changes where the upstream
            // runs.
            if (context[Job.Key] != null) {
                throw IllegalArgumentException("Flow context cannot contain job in it. Had $context")
            }
            // An empty context leaves the flow as is; otherwise a fusible flow fuses the context
            // into itself rather than being wrapped in another operator.
            return if (context != EmptyCoroutineContext) {
                if (flow is FusibleFlow) flow.fuse(context, -3, BufferOverflow.SUSPEND)
                else ChannelFlowOperatorImpl(flow, context, -3, BufferOverflow.SUSPEND)
            } else {
                flow
            }
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityName(context: Context, componentName: ComponentName): String? {
            val packageManager = context.packageManager
            val sdk = Build.VERSION.SDK_INT
            val activityInfo = packageManager.getActivityInfo(
                componentName,
                if (sdk >= 29) 269222528 else if (sdk >= 24) 787072 else 640
            )
            // The manifest parentActivityName attribute wins; the support meta-data key is read
            // only when that attribute is absent.
            val parentActivityName = activityInfo.parentActivityName
            if (parentActivityName != null) {
                return parentActivityName
            }
            val metaData = activityInfo.metaData ?: return null
            val parent = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
            // A name starting with '.' is relative to the app, so ".Main" in package p becomes
            // "p.Main".
            return if (parent[0] == '.') context.packageName + parent else parent
        }

        /** The colour the theme gives attr. */
        @JvmStatic
        fun resolveColor(context: Context, attr: Int, value: TypedValue?, defaults: Int): Int =
            resolveAttributeData(context, attr, value ?: TypedValue())

        @JvmStatic
        fun resolveAttributeData(context: Context, attr: Int, value: TypedValue = TypedValue()): Int {
            // With no such attribute in the theme, a fresh TypedValue keeps data 0, which is what
            // gets returned.
            context.theme.resolveAttribute(attr, value, true)
            return value.data
        }

        @JvmStatic
        fun getOrReport(result: Any?): Any? {
            // A failure inside result is logged, not thrown; the return value comes from
            // ResultValues.valueOf either way.
            val e = ResultFailures.exceptionOf(result) as Exception?
            if (e != null) {
                ThrowableUtils.logException(e)
            }
            return ResultValues.valueOf(result)
        }

        /** Appends count comma-separated "?" placeholders. */
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            // Commas go only between marks: count 3 appends "?,?,?", and 0 or less appends
            // nothing.
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        fun isOnWallpaperDark(context: Context): Boolean {
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.isOnWallpaperDark, value, true)
            // Any non-zero data counts as dark, and an unresolved attribute leaves 0, so it reads
            // as false.
            return value.data != 0
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getSignatureSha1(context: Context, packageName: String): ByteArray? {
            val info = Wrappers.packageManager(context).getPackageInfo(packageName, 64)
            val signatures = info.signatures
            // Only a package with exactly one signature is hashed; no signatures or several give
            // null.
            if (signatures != null && signatures.size == 1) {
                var digest: MessageDigest? = null
                // Obtaining the digest is attempted at most twice, and null is returned if both
                // attempts fail.
                for (attempt in 0 until 2) {
                    try {
                        digest = MessageDigest.getInstance("SHA1")
                        if (digest != null) {
                            break
                        }
                    } catch (e: NoSuchAlgorithmException) {
                        // try again
                    }
                }
                if (digest == null) {
                    return null
                }
                // The result is the 20-byte SHA-1 of the first and only signature's bytes.
                return digest.digest(signatures[0].toByteArray())
            }
            return null
        }

        @JvmStatic
        fun toHexColor(color: Int): String {
            // %06X pads to six digits but does not mask alpha: 0x336699 gives "#336699", while
            // 0xFF336699 gives "#FF336699".
            return String.format(Locale.ROOT, "#%06X", color)
        }

        @JvmStatic
        fun toLocaleList(list: LocaleList): ArrayList<Any?> {
            // Entries are copied in the list's own order, so index 0 remains the most preferred
            // locale.
            val size = LocaleListCompat.size(list)
            val locales = ArrayList<Any?>(size)
            for (i in 0 until size) {
                locales.add(LocaleListCompat.get(list, i))
            }
            return locales
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            val appContext = context.applicationContext
            val cachedContext = Analytics.appContext
            if (cachedContext != null) {
                val cached = Analytics.instantAppCache
                // The cached answer is reused only when the very same application context instance
                // asks again.
                if (cached != null && cachedContext === appContext) {
                    return cached
                }
            }
            Analytics.instantAppCache = null
            // Where the platform API exists, the package manager answers; otherwise the presence
            // of the instant-apps runtime class decides.
            if (BuildChecks.isInstantAppApi()) {
                Analytics.instantAppCache = NotificationCompatUtils.isInstantApp(appContext.packageManager)
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    Analytics.instantAppCache = true
                } catch (e: ClassNotFoundException) {
                    Analytics.instantAppCache = false
                }
            }
            // The context is recorded after the answer is stored, so the next call from this
            // application context hits the cache.
            Analytics.appContext = appContext
            return Analytics.instantAppCache!!
        }
    }
}
