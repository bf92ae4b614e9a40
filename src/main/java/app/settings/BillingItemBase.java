package app.settings;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * An item of the purchase screen that can be bought; its purchase runs in scope. It shows the
 * billing state in a title, a subtitle, an action and a description, which bindContent fills.
 */
public abstract class BillingItemBase {
    public final CoroutineScope scope;
    public final Context context;
    public final BillingData billingData;
    public final PurchasePayload payload;
    public final LinearLayout view;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;
    public final TextView descriptionView;

    /**
     * The four texts are added in this order: title, subtitle, action, description.
     */
    protected BillingItemBase(ItemContext itemContext, BillingData billingData, PurchasePayload payload) {
        this.scope = itemContext.scope;
        this.context = itemContext.context;
        this.billingData = billingData;
        this.payload = payload;
        this.view = new LinearLayout(context);
        this.view.setOrientation(LinearLayout.VERTICAL);
        this.titleView = addText();
        this.subtitleView = addText();
        this.actionView = addText();
        this.descriptionView = addText();
    }

    private TextView addText() {
        TextView text = new TextView(context);
        view.addView(text);
        return text;
    }

    public boolean isDismissable() {
        return true;
    }

    /**
     * Whether the description shows in the subtitle; otherwise it has a view of its own.
     */
    public boolean shouldShowSubtitle() {
        return true;
    }

    /**
     * Hides title and action; shows the description, if any.
     */
    public void bindContent() {
        titleView.setVisibility(View.GONE);
        actionView.setVisibility(View.GONE);
        SpannableStringBuilder description = new SpannableStringBuilder();
        // The base appends nothing, so unless a subclass does, the subtitle and description stay
        // hidden.
        appendDescription(description, null);
        TextView shown = shouldShowSubtitle() ? subtitleView : descriptionView;
        // Both are hidden before one is shown, so changing shouldShowSubtitle between binds leaves
        // no stale text.
        subtitleView.setVisibility(View.GONE);
        descriptionView.setVisibility(View.GONE);
        // An empty description shows nothing.
        if (description.length() > 0) {
            shown.setText(description);
            shown.setVisibility(View.VISIBLE);
        }
    }

    public void appendDescription(SpannableStringBuilder builder, DescriptionFormatter formatter) {
    }

    /**
     * The offer's price, after the prefix if one is given.
     */
    public CharSequence formatOffer(BillingOffer offer, CharSequence prefix) {
        // A null prefix gives the price alone; otherwise "prefix price".
        return prefix == null ? offer.formattedPrice : prefix + " " + offer.formattedPrice;
    }

    /**
     * Opens the store's purchase flow of the primary offer for the user; the flow reports its
     * result to the billing client.
     */
    public Object purchase(NiagaraUserData userData, Continuation<? super Unit> continuation) {
        OffersInfo offers = billingData.getOffers();
        // With no offers, as before the client is ready, or no primary offer, nothing opens.
        if (offers != null && offers.primaryOffer != null) {
            // context must be an Activity and the primary offer an Offer, or the casts throw.
            PurchaseRepository.purchase((Activity) context, (Offer) offers.primaryOffer);
        }
        // Returns at once; the purchase's result arrives later through the billing client, not
        // here.
        return Unit.INSTANCE;
    }
}
