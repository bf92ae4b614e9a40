package app.settings

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import dralalio.launcher.R

/**
 * A screen of an activity: its layout, added to the activity's content view, and a scope that
 * lasts until the screen is removed. The system bars' bottom inset goes to applyBottomInset.
 */
abstract class ActivityScreen(val activity: Activity, layoutRes: Int) {
    val container: ViewGroup = activity.findViewById(android.R.id.content)
    /**
     * Not attached while inflating, so the container's layout params apply and init adds the view
     * once.
     */
    val rootView: View = LayoutInflater.from(activity).inflate(layoutRes, container, false)
    val scope: CoroutineScope = MainScope()

    init {
        container.addView(rootView)
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            applyBottomInset(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            // The insets are returned unconsumed, so the root's children still receive them.
            insets
        }
    }

    open fun applyBottomInset(inset: Int) {}

    abstract suspend fun runEntranceAnimation()

    abstract suspend fun runExitAnimation()

    abstract suspend fun fadeOutAndRemove()
}

/** A purchase screen hears each new billing state. */
interface PurchaseScreenListener {
    fun showFairPrices(billingResult: BillingResultBase)
}

/** An offer running until endTime (milliseconds since the epoch). */
class Promotion(val endTime: Long)

/** The subscriptions on sale, and the promotion running on them if any. */
class SubscriptionManager(val promotion: Promotion?)

/** What the purchase screen is built from. */
class PurchaseModule(
        val remoteSettings: RemoteConfigSource,
        val subscriptions: Any,
        val products: Any?,
        val lifetimeOffer: Any?,
)

/** Animates the purchase list's changes (the fair-price item coming in). */
class PurchaseItemAnimator(context: Context) : DefaultItemAnimator()

/** Makes the icons of the purchase list and opens its links (the help site). */
class ItemFactory(
        isPreview: Boolean,
        val context: Context,
        remoteSettings: RemoteConfigSource,
        subscriptions: Any,
        products: Any?,
        lifetimeOffer: Any?,
) {
    /** The author's initial on the author's colours. */
    fun createAuthorIcon(author: String, colors: IconColors): Drawable = TextIcon(author.take(1), colors)

    /**
     * All four links open the same help page.
     */
    fun openReviewDisclaimer() = openUrl(context, HELP)

    fun openAllFeatures() = openUrl(context, HELP)

    fun openAnnouncement() = openUrl(context, HELP)

    fun openCommonQuestions() = openUrl(context, HELP)

    private companion object {
        // The help site; the code names no article for these links.
        const val HELP = "https://help.launcher.example"
    }
}

fun openUrl(context: Context, url: String) = Analytics.openCustomTab(context, url)

/** The purchase list: each item shows in its own layout and binds itself. */
class PurchaseAdapter(val context: Context, val scope: CoroutineScope) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemListAdapter {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    val items = PurchaseItems(this)

    override fun getItemCount() = items.list.size

    // The view type is the item's layout resource, so onCreateViewHolder inflates it directly and
    // items sharing a layout share recycled views.
    override fun getItemViewType(position: Int) = items.list[position].layoutResId

    // FAQ rows bind in an ItemViewHolder; the other items bind themselves.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Only the FAQ layout gets an ItemViewHolder; every other layout gets a plain Holder.
        return if (viewType == R.layout.purchase_tile_faq_item) ItemViewHolder(this, view) else Holder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            if (holder is BindableViewHolder) holder.bind(items.list[position]) else items.list[position].bind(holder.itemView, this)
}

/** The items of a purchase list; each change reaches the adapter as inserts, moves and removals. */
class PurchaseItems(private val adapter: RecyclerView.Adapter<*>) {
    val list = ArrayList<ListItem>()

    fun set(items: List<ListItem>) {
        val old = ArrayList(list)
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            // areContentsTheSame is asked only for pairs matched here; false there makes the row
            // rebind.
            override fun areItemsTheSame(o: Int, n: Int) = old[o].isSameItem(items[n])
            override fun areContentsTheSame(o: Int, n: Int) = old[o].isSameContent(items[n])
        })
        // The list is replaced after the diff is computed and before it is dispatched, so the
        // adapter's count already matches the new list when notified.
        list.clear()
        list.addAll(items)
        diff.dispatchUpdatesTo(adapter)
    }

    /** Adds the item after the last one of its kind, or at the end. */
    fun insert(item: ListItem) {
        // Example: view types [2, 2, 3] and a new type 2 gives position 2; a type not in the list
        // goes at the end.
        val last = list.indexOfLast { it.viewType == item.viewType }
        val position = if (last < 0) list.size else last + 1
        list.add(position, item)
        // Notified after the add, so the adapter's count already includes the item.
        adapter.notifyItemInserted(position)
    }
}

/** Price ratios of Play regions against the reference price. */
class FairPriceDetails(val countryCode: String, val priceRatio: Double)

object FairPricing {
    // Regional prices by country code; regions without an entry get no note.
    val byRegion = HashMap<String, FairPriceDetails>()
}

/**
 * Throws if the resource gives no drawable; mutate() lets a tint change this drawable without
 * changing others from the same resource.
 */
fun requireDrawable(context: Context, res: Int): Drawable = AppCompatResources.getDrawable(context, res)!!.mutate()

fun tintDrawable(drawable: Drawable, color: Int) = drawable.setTint(color)

suspend fun ViewPropertyAnimator.await() = awaitEnd(this)

fun fadeIn(view: View) {
    // Animates alpha up to 1 only, so the view must start below 1 to show a fade; it takes 250 ms.
    view.animate().alpha(1f).setInterpolator(Interpolators.fadeIn).setDuration(250L)
}

/** Text that runs onClick when tapped. */
class ClickableTextSpan(private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()
}

/** Applies the system bars' top inset to a view's padding. */
enum class InsetSide : InsetsCallback {
    TOP;

    override fun onApplyInsets(view: View, insets: WindowInsetsCompat, initialPadding: android.graphics.Rect, initialMargin: android.graphics.Rect): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        // Based on the initial padding, not the current one, so repeated inset passes never add
        // up.
        view.setPadding(initialPadding.left, initialPadding.top + top, initialPadding.right, initialPadding.bottom)
        return insets
    }
}

/** A foreground colour on a background colour. */
class IconColors(val color: Int, val background: Int)

/** count colours of even hue steps; colorAt gives one, white on it. */
class ColorPalette(private val count: Int) {
    fun colorAt(context: Context, index: Int) =
            IconColors(Color.WHITE, Color.HSVToColor(floatArrayOf(360f * index / count, 0.55f, 0.85f)))
}

/** A round icon: the background circle, and on it content drawn in the foreground colour. */
abstract class RoundIcon(val colors: IconColors) : Drawable() {
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        paint.color = colors.background
        // Radius is half the width, so in bounds taller than wide the circle leaves space above
        // and below.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.width() / 2f, paint)
        drawContent(canvas)
    }

    abstract fun drawContent(canvas: Canvas)

    override fun getIntrinsicWidth() = 96

    override fun getIntrinsicHeight() = 96

    /**
     * Alpha and colour filters are ignored; the icon always draws at full opacity in its own
     * colours.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}

/** A drawable in the foreground colour on the circle. */
class BenefitIcon(val drawable: Drawable, colors: IconColors) : RoundIcon(colors) {
    override fun drawContent(canvas: Canvas) {
        // A fifth is cut from each side: 100 px bounds leave the drawable 60 px, centred.
        val inset = bounds.width() / 5
        drawable.setBounds(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset)
        // The tint is set on the drawable itself on each draw, so anything sharing that instance
        // turns this colour.
        drawable.setTint(colors.color)
        drawable.draw(canvas)
    }
}

/** Text (a letter, a flag) in the foreground colour on the circle. */
class TextIcon(val text: String, colors: IconColors) : RoundIcon(colors) {
    override fun drawContent(canvas: Canvas) {
        paint.color = colors.color
        paint.textSize = bounds.height() / 2f
        paint.textAlign = Paint.Align.CENTER
        // ascent is negative, so this lowers the baseline to centre the glyphs: ascent -40 and
        // descent 10 put it 15 px below centre.
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint)
    }
}
