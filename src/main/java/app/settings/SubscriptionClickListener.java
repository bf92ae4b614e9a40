package app.settings;

import android.app.Activity;
import android.view.View;

/**
 * A tap on a billing row's subscription offer: opens the store's purchase flow of it.
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final BillingOffer offer;
    public final int code;
    public final BillingStatusItem item;

    public SubscriptionClickListener(BillingOffer offer, int code, BillingStatusItem item) {
        this.offer = offer;
        this.code = code;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The view's context must be an Activity itself; a wrapped context makes the cast throw.
        PurchaseRepository.purchase((Activity) view.getContext(), offer);
    }
}
