package app.settings;

import android.view.View;
import android.widget.TextView;

/**
 * A purchase prompt row: one text, which bindPrompt fills with the current offer.
 */
public abstract class BasePromptRow {
    public final ItemContext itemContext;
    public final ItemData data;
    public final PurchasePayload payload;
    public final TextView textView;

    protected BasePromptRow(ItemContext itemContext, ItemData data, PurchasePayload payload) {
        this.itemContext = itemContext;
        this.data = data;
        this.payload = payload;
        this.textView = new TextView(itemContext.context);
    }

    public abstract boolean isPromptEnabled();

    public abstract boolean isExpandable();

    /**
     * Hides the text until there is an offer to show.
     */
    public void bindPrompt() {
        // The base shows nothing; a subclass fills the text and shows it.
        textView.setVisibility(View.GONE);
    }

    public CharSequence formatText(Offer offer, CharSequence prefix) {
        // A null prefix gives the price alone; otherwise "prefix price", e.g. "From" and "€3" give
        // "From €3".
        return prefix == null ? offer.formattedPrice : prefix + " " + offer.formattedPrice;
    }
}
