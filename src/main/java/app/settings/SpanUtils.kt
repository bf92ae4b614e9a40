// DefaultDelay is a kotlinx.coroutines internal; getDelay falls back on it as that library does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.settings

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.DynamicAnimation.ViewProperty
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import dralalio.launcher.R
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import org.koin.core.module.Module

/**
 * SpanUtils is an abstract base: subclasses implement the abstract hooks, and postFrame hands this
 * instance and a value to a PostedTask that runs later on the main thread. Its companion holds
 * static helpers for text spans, view margins, window insets and spring animations, colour maths,
 * location-priority checks, kotlinx.serialization polymorphic lookup, coroutine delays and
 * compaction of a SparseArrayState. Two groups of helpers share state. The reflective media3
 * handles stay null until initReflection fills them, so it must run before they are used. compact
 * treats emptyMarker as the removed-entry sentinel.
 */
abstract class SpanUtils {
    abstract fun applyTypeface(typeface: Typeface)

    abstract fun toIntent(input: Any): Intent

    abstract fun setPriority(priority: Int)

    abstract fun getFromIntent(intent: Intent, code: Int): Any

    @Throws(IOException::class) abstract fun writeBytes(b: ByteArray, off: Int, len: Int)

    /**
     * Returns null unless a subclass overrides it.
     */
    open fun createLayer(context: Context, request: Any): SynchronousResult<Any>? = null

    /**
     * Each call builds a new main-looper Handler, so the PostedTask runs on the main thread after
     * this method has returned, even when called from the main thread.
     */
    open fun postFrame(value: Int) {
        val handler = Handler(Looper.getMainLooper())
        handler.post(PostedTask(this, value, 1))
    }

    companion object {
        @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        @JvmStatic
        fun initReflection() {
            // The lookup is lazy and runs again whenever any of the three cached handles is still
            // null. A missing class throws ClassNotFoundException and leaves every handle null.
            if (builderConstructor == null || setRotationDegreesMethod == null || buildMethod == null) {
                val builderClass =
                    Class.forName("androidx.media3.effect.ScaleAndRotateTransformation\$Builder")
                builderConstructor = builderClass.getConstructor()
                // javaPrimitiveType resolves to primitive float, so this matches a
                // setRotationDegrees(float) signature, not one taking a boxed Float.
                setRotationDegreesMethod =
                    builderClass.getMethod("setRotationDegrees", Float::class.javaPrimitiveType)
                buildMethod = builderClass.getMethod("build")
            }
        }

        /**
         * This is one of three cached reflective handles. They are null until initReflection
         * succeeds.
         */
        @JvmField var builderConstructor: Constructor<*>? = null
        @JvmField var setRotationDegreesMethod: Method? = null
        @JvmField var buildMethod: Method? = null

        @JvmStatic
        fun inflateView(parent: ViewGroup, layoutId: Int): View {
            // 1. Get the inflater from the parent's context
            val inflater = LayoutInflater.from(parent.context)

            // 2. Inflate with attachToRoot = false
            return inflater.inflate(layoutId, parent, false)
        }

        @JvmStatic
        fun checkPriority(priority: Int) {
            // Only 100, 102, 104 and 105 pass, the same set priorityName names. For example, 101
            // fails the require and throws IllegalArgumentException with the formatted message.
            val isCorrectPriority =
                priority == 100 ||
                    priority == 102 ||
                    priority == 104 ||
                    priority == 105
            require(isCorrectPriority) {
                String.format("priority %d must be a Priority.PRIORITY_* constant", priority)
            }
        }

        @JvmStatic
        fun appendSmallNewline(builder: SpannableStringBuilder) {
            // The first break ends the current line at normal size.
            builder.append('\n')

            // Append the second newline with a smaller size
            builder.append("\n", RelativeSizeSpan(0.5f), 0)
        }

        /**
         * The cast below throws ClassCastException for any ContextApi that is not a ContextImpl.
         * The nullable first and second are passed to load unchanged.
         */
        @JvmStatic
        suspend fun runWithDefaults(
            source: ContextApi,
            id: Long,
            first: Int? = null,
            second: Int? = null
        ): Any? {
            val impl = source as ContextImpl

            // load runs on the background dispatcher, and the caller suspends until it returns its
            // result.
            return withContext(AppDispatchers.background) {
                impl.load(id, first, second)
            }
        }

        @JvmStatic
        suspend fun delay(ms: Long) {
            // A zero or negative duration returns at once without suspending.
            if (ms <= 0) return
            kotlinx.coroutines.delay(ms)
        }

        /**
         * compact tests against this with !==, so only this exact instance marks a removed value,
         * and no equal-looking object does.
         */
        @JvmField
        val emptyMarker: Any = Any()

        @JvmStatic
        fun lStarToColor(lStar: Float): Int {
            // Values under 1 give opaque black. Values over 99 give -1, which is opaque white,
            // 0xFFFFFFFF.
            if (lStar < 1) return 0xFF000000.toInt()
            if (lStar > 99) return -1
            val fy = (lStar + 16.0f) / 116.0f
            val kappa = 903.2963f
            val epsilon = 0.008856452f
            // This inverts CIE L* to relative luminance, using the cube above L* 8 and the linear
            // segment below. For example, L* 50 gives fy = 66/116 ≈ 0.569 and yr ≈ 0.184.
            val yr = if (lStar > 8.0f) fy * fy * fy else lStar / kappa
            val cube = fy * fy * fy
            // X and Z use the same fy as Y, so all three ratios match and the result is a neutral
            // grey. L* 50 gives XYZ ≈ (17.5, 18.4, 20.1).
            val xr = if (cube > epsilon) cube else (fy * 116.0f - 16.0f) / kappa
            val zr = if (cube > epsilon) cube else (fy * 116.0f - 16.0f) / kappa
            return ColorUtils.XYZToColor((xr * whitePoint[0]).toDouble(), (yr * whitePoint[1]).toDouble(), (zr * whitePoint[2]).toDouble())
        }

        @JvmStatic
        fun createAndConfigure(config: (Module) -> Unit): Module {
            // config runs before the return, so the module that comes back already holds every
            // declaration config made.
            val module = Module(false)
            config(module)
            return module
        }

        @JvmStatic
        fun getMargins(view: View): Rect {
            // A null or non-margin layoutParams makes the safe cast yield null, so the result is
            // an all-zero Rect. Left and right are absolute sides, not start and end.
            val params =
                view.layoutParams as? ViewGroup.MarginLayoutParams ?: return Rect(0, 0, 0, 0)
            return Rect(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
        }

        // Suspends until the calling coroutine is cancelled.
        @JvmStatic
        suspend fun waitForAnimation(): Nothing = suspendCancellableCoroutine { }

        @JvmStatic
        fun priorityName(priority: Int): String {
            // The accepted values match checkPriority.
            if (priority == 100) return "HIGH_ACCURACY"
            if (priority == 102)
                return "BALANCED_POWER_ACCURACY"
            if (priority == 104) return "LOW_POWER"
            if (priority == 105) return "PASSIVE"
            // Any other value throws, with no message.
            throw IllegalArgumentException()
        }

        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            // Zero or any negative level throws IllegalArgumentException.
            require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        }

        @JvmStatic
        fun findSerializer(
            module: SealedClassSerializer<Any>,
            decoder: CompositeDecoder,
            className: String
        ): KSerializer<out Any?> {
            // This finds the subclass serializer from the serial name read by the decoder, or null
            // if no registered subclass matches.
            val contextual = module.findPolymorphicSerializerOrNull(decoder, className)
            if (contextual != null) {
                // Finds serializers by class name only; an unknown name throws through
                // throwSubtypeNotRegistered and never returns.
                return contextual as KSerializer<out Any?>
            }
            // This returns Nothing, so the function needs no return after it.
            throwSubtypeNotRegistered(className, module.baseClass)
        }

        @JvmStatic
        fun getOrCreateAnimation(view: View, property: ViewProperty): SpringAnimation {
            // Each supported property maps to its own tag id, so a view caches at most one
            // animation per property.
            val key =
                when (property) {
                    SpringAnimation.TRANSLATION_X -> R.id.translation_x
                    SpringAnimation.TRANSLATION_Y -> R.id.translation_y
                    SpringAnimation.TRANSLATION_Z -> R.id.translation_z
                    SpringAnimation.SCALE_X -> R.id.scale_x
                    SpringAnimation.SCALE_Y -> R.id.scale_y
                    SpringAnimation.ROTATION -> R.id.rotation
                    SpringAnimation.ROTATION_X -> R.id.rotation_x
                    SpringAnimation.ROTATION_Y -> R.id.rotation_y
                    SpringAnimation.X -> R.id.x
                    SpringAnimation.Y -> R.id.y
                    SpringAnimation.Z -> R.id.z
                    SpringAnimation.ALPHA -> R.id.alpha
                    SpringAnimation.SCROLL_X -> R.id.scroll_x
                    SpringAnimation.SCROLL_Y -> R.id.scroll_y
                    else -> throw IllegalAccessException("Unknown ViewProperty: $property")
                }

            // A tag holding anything other than a SpringAnimation fails the safe cast, and a new
            // animation then replaces it.
            return (view.getTag(key) as? SpringAnimation)
                ?: SpringAnimation(view, property).apply {
                    val springForce =
                        SpringForce().apply {
                            // A damping ratio below 1 is underdamped, so the motion overshoots
                            // slightly before settling. A stiffness of 200 sets how fast it moves.
                            setDampingRatio(0.75f)
                            setStiffness(200.0f)
                        }
                    this.spring = springForce

                    // Storing the animation on the view means later calls for this property return
                    // the same instance rather than creating a competing one.
                    view.setTag(key, this)
                }
        }

        @JvmStatic
        fun findPolymorphicSerializer(
            module: SealedClassSerializer<Any>,
            encoder: Encoder,
            value: Any
        ): KSerializer<out Any?> {
            // This is the runtime class of value. It serves only to name the class in the error.
            val baseClass = value::class
            val contextual = module.findPolymorphicSerializerOrNull(encoder, value)
            if (contextual != null) {
                return contextual as KSerializer<Any?>
            }
            throwSubtypeNotRegistered(
                baseClass.qualifiedName ?: baseClass.toString(),
                module.baseClass
            )
        }

        @JvmStatic
        fun setMargins(
            view: View,
            newStart: Int?,
            newEnd: Int?,
            newTop: Int?,
            newBottom: Int?
        ) {
            // This cast throws ClassCastException if the view's params are not MarginLayoutParams.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams

            // A null argument keeps the current margin. For example, setMargins(v, 8, null, null,
            // null) changes only marginStart to 8.
            val start = newStart ?: params.marginStart
            val top = newTop ?: (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            val end = newEnd ?: params.marginEnd
            val bottom =
                newBottom ?: (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

            params.marginStart = start
            params.topMargin = top
            params.marginEnd = end
            params.bottomMargin = bottom

            // Reassigning the params makes the view request a new layout, so the margins take
            // effect.
            view.layoutParams = params
        }

        @JvmStatic
        fun canBind(source: ContextApi, entry: LauncherItem): Boolean {
            val impl = source as ContextImpl

            // null is passed as the second argument to ContextImpl.canBind.
            return impl.canBind(entry, null)
        }

        @JvmStatic
        fun findDescriptor(source: ContextApi, entry: LauncherItem): EntryDescriptor {
            val impl = source as ContextImpl
            // false is passed as the second argument to ContextImpl.findDescriptor.
            return impl.findDescriptor(entry, false)
        }

        @JvmField val bradfordMatrix = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField val bradfordInverseMatrix = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * lStarToColor scales its x, y and z ratios by these values. Y is 100, so luminance is on
         * a 0 to 100 scale, the same as gammaExpand output.
         */
        @JvmField val whitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)

        @JvmStatic
        fun applyWindowInsets(view: View, callback: InsetsCallback) {
            // The padding and margins are captured once, here, and handed to InsetsApplier with
            // the callback.
            val initialPadding = Rect(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                view.paddingBottom
            )
            val initialMargin = getMargins(view)
            val listener = InsetsApplier(callback, initialPadding, initialMargin, 1)
            ViewCompat.setOnApplyWindowInsetsListener(view, listener)

            // A detached view receives no inset dispatch. The request is therefore made now only
            // if the view is attached, and otherwise deferred to an attach-state listener.
            if (view.isAttachedToWindow) {
                view.requestApplyInsets()
            } else {
                view.addOnAttachStateChangeListener(AttachInsetsRequester(0))
            }
        }

        @JvmStatic
        fun applyWindowInsetsToGroup(group: ViewGroup, callback: InsetsCallback) {
            val initialPadding = Rect(
                group.paddingLeft,
                group.paddingTop,
                group.paddingRight,
                group.paddingBottom
            )
            val initialMargin = getMargins(group)
            // This differs from applyWindowInsets only in passing 0 rather than 1 as the last
            // InsetsApplier argument.
            val listener = InsetsApplier(callback, initialPadding, initialMargin, 0)
            ViewCompat.setOnApplyWindowInsetsListener(group, listener)

            if (group.isAttachedToWindow) {
                group.requestApplyInsets()
            } else {
                group.addOnAttachStateChangeListener(AttachInsetsRequester(0))
            }
        }

        @JvmField val srgbToXyzMatrix = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun getDelay(context: CoroutineContext): Delay {
            // Use the operator 'get' which is the same as calling .get()
            val element = context[ContinuationInterceptor]

            // Use the interceptor if it can schedule delays, else the default one
            return (element as? Delay) ?: DefaultDelay
        }

        @JvmStatic
        fun setHeight(view: View, targetHeight: Int) {
            // layoutParams must already be set on the view. Reassigning them below triggers a
            // relayout.
            val lp = view.layoutParams
            lp.height = targetHeight
            view.layoutParams = lp
        }

        @JvmStatic
        fun gammaExpand(component: Int): Float {
            // This undoes the sRGB transfer curve and scales the result to 0 to 100. For example,
            // 10 gives 10/255 ≈ 0.039 on the linear segment, which becomes 0.30, while 128 gives
            // about 21.6 and 255 gives 100.
            val normalized = component.toFloat() / 255.0f
            val value =
                if (normalized <= 0.04045f) {
                    normalized / 12.92f
                } else {
                    Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4000000953674316)
                        .toFloat()
                }
            return value * 100.0f
        }

        @JvmStatic
        fun getMidGrayY(): Float {
            // This is the luminance Y of L* 50: (66/116)³ × 100 ≈ 18.42, the same figure
            // lStarToColor uses for its grey.
            return Math.pow(((50.0f + 16.0) / 116.0).toDouble(), 3.0).toFloat() * 100.0f
        }

        @JvmStatic
        fun getScreenBounds(view: View): Rect? {
            // 1. Screen coordinates are only known once the view is attached
            if (!view.isAttachedToWindow) return null

            // 2. Get absolute screen coordinates of the view's top-left (0,0)
            val location = IntArray(2)
            view.getLocationOnScreen(location)

            val left = location[0]
            val top = location[1]
            // right and bottom are exclusive edges, left plus width and top plus height.
            val right = left + view.width
            val bottom = top + view.height

            return Rect(left, top, right, bottom)
        }

        @JvmStatic
        fun compact(m: SparseArrayState) {
            val size: Int = m.size
            val keys = m.keys
            val values = m.values
            // write counts the surviving entries and is the next free slot, so the kept entries
            // stay in their original order.
            var write = 0

            for (read in 0 until size) {
                val v = values[read]

                if (v !== emptyMarker) {
                    // For example, keys [1,2,3] with values [a, marker, c] keep a in place, skip
                    // the marker and then move key 3 and value c down to index 1, leaving size 2.
                    if (read != write) {
                        keys[write] = keys[read]
                        values[write] = v
                        values[read] = null // Helps Garbage Collector
                    }
                    write++
                }
            }

            // After the pass, no marker remains within the new size.
            m.garbage = false
            m.size = write
        }

        @JvmStatic
        fun setBackgroundTint(view: View, color: Int) {
            // A single-colour list applies the same tint in every view state.
            ViewCompat.setBackgroundTintList(
                view,
                ColorStateList.valueOf(color)
            )
        }

        @JvmStatic
        fun appendSpanWithSpace(
            textBuilder: SpannableStringBuilder,
            span: CenteredImageSpan
        ) {
            // 1. Append the char with the span object attached
            textBuilder.append("?", span, 0)

            // 2. Append a narrow no-break space after it
            textBuilder.append('\u202F')
        }
    }
}
