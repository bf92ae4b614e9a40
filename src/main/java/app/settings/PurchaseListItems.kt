package app.settings

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The purchase list's FAQ entries. */
typealias FaqItem = PurchaseFaqItem

/** Shows an icon, a title and a text in a purchase tile, hiding those that are null. */
fun bindTile(view: View, icon: Drawable?, title: CharSequence?, text: CharSequence?) {
    // Visibility follows null only: an empty string keeps the view shown, which PromotionItem
    // relies on.
    view.findViewById<ImageView>(R.id.icon).apply {
        setImageDrawable(icon)
        visibility = if (icon == null) View.GONE else View.VISIBLE
    }
    view.findViewById<TextView>(R.id.title).apply {
        this.text = title
        visibility = if (title == null) View.GONE else View.VISIBLE
    }
    view.findViewById<TextView>(R.id.text).apply {
        this.text = text
        visibility = if (text == null) View.GONE else View.VISIBLE
        // Set on every bind so ClickableSpans in the text (links, ClickableTextSpan) react to
        // taps.
        movementMethod = LinkMovementMethod.getInstance()
    }
}

/** The text view of a countdown. */
class CountdownHolder(val textView: TextView)

/** The running promotion, counting down to its end. */
class PromotionItem(val context: Context, val promotion: Promotion) : ListItem(0, 0) {
    private var job: Job? = null

    override fun bind(view: View, adapter: PurchaseAdapter) {
        // The text is "" rather than null so the text view stays visible for the countdown to
        // write into.
        bindTile(view, null, null, "")
        // Cancels the countdown of an earlier bind of this item, so two jobs never write the same
        // text view.
        job?.cancel()
        // The job lives in the adapter's scope, so cancelling that scope also stops the countdown.
        job = adapter.scope.launch { countdown(promotion.endTime, adapter, CountdownHolder(view.findViewById<TextView>(R.id.text))) }
    }
}

/** A press quote: the author's name, job, the quote and the author's picture. */
class Quote(val name: Int, val job: Int, val text: Int, val picture: Int)

class QuotesItem(val context: Context, val quotes: List<Quote>) : ListItem(1, 0) {
    override fun bind(view: View, adapter: PurchaseAdapter) {
        // Quotes are split by a blank line; each is the quote in curly quotes, then "name, job" on
        // its own line.
        val text = quotes.joinToString("\n\n") {
            "\u201c${context.getString(it.text)}\u201d\n${context.getString(it.name)}, ${context.getString(it.job)}"
        }
        // Only the first quote's picture shows; quotes must not be empty, as first() throws on an
        // empty list.
        bindTile(view, requireDrawable(context, quotes.first().picture), null, text)
    }
}

/** A benefit line; style 1 is a benefit of Pro now, 3 one to come. */
class BulletItem(val text: String, id: Int, val style: Int) : ListItem(2, id) {
    override fun bind(view: View, adapter: PurchaseAdapter) = bindTile(view, null, null, "\u2022 $text")
}

/** A section's header; style 3 heads a group inside a section. */
class HeaderItem(val title: String, id: Int, val style: Int) : ListItem(3, id) {
    override fun bind(view: View, adapter: PurchaseAdapter) = bindTile(view, null, title, null)
}

class BenefitItem(
        val context: Context,
        id: Int,
        val icon: Drawable,
        val title: Int,
        val summary: Int? = null,
        val description: CharSequence? = null,
) : ListItem(4, id) {
    /**
     * The description wins over the summary; with neither, the text view is hidden.
     */
    override fun bind(view: View, adapter: PurchaseAdapter) =
            bindTile(view, icon, context.getText(title), description ?: summary?.let(context::getText))
}

/** The overall rating, with a star in the rating's colour. */
class RatingHeaderItem(val formattedRating: String, val description: String, val color: Int, val star: Drawable) : ListItem(6, 0) {
    override fun bind(view: View, adapter: PurchaseAdapter) {
        bindTile(view, star, formattedRating, description)
        // Only the title takes the rating's colour; the description keeps the layout's colour.
        view.findViewById<TextView>(R.id.title).setTextColor(color)
    }
}

class Review(val author: String, val rating: Int, val text: String)

/** A review with its rating out of five stars. */
class StarReviewItem(
        id: Int,
        val author: String,
        val text: String,
        val icon: Drawable,
        val highlighted: Boolean,
        val rating: Int,
        val starFill: Drawable,
        val starOutline: Drawable,
) : ListItem(7, id) {
    override fun bind(view: View, adapter: PurchaseAdapter) {
        val body = SpannableStringBuilder()
        // Always five stars: rating 3 gives three filled and two outlined; above 5 fills all,
        // below 1 none.
        for (star in 0 until 5) {
            // "?" is only a placeholder character for the image span to draw over.
            body.append("?", CenteredImageSpan(if (star < rating) starFill else starOutline, 1f, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The stars make the first line of the text, and the review follows on the next.
        bindTile(view, icon, author, body.append('\n').append(text))
    }
}

class ReviewItem(id: Int, val author: String, val text: String, val icon: Drawable, val highlighted: Boolean) : ListItem(8, id) {
    override fun bind(view: View, adapter: PurchaseAdapter) = bindTile(view, icon, author, text)
}

/** A note under the reviews; tapping it runs onClick. */
class DisclaimerItem(id: Int, val text: CharSequence, val onClick: () -> Unit) : ListItem(9, id) {
    override fun bind(view: View, adapter: PurchaseAdapter) {
        bindTile(view, null, null, text)
        // The whole tile takes the tap, and it replaces any listener a reused view had.
        view.setOnClickListener { onClick() }
    }
}

class ButtonItem(id: Int, val text: String, val onClick: () -> Unit) : ListItem(10, id) {
    override fun bind(view: View, adapter: PurchaseAdapter) {
        bindTile(view, null, text, null)
        view.setOnClickListener { onClick() }
    }
}
