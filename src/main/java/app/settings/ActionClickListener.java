package app.settings;

import android.app.Activity;
import android.view.View;

/**
 * A tap on a billing row's action: code 10 resubscribes (the subscription offer's purchase flow),
 * code 0 opens the help site.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int code;
    public final BillingStatusItem item;

    public ActionClickListener(int code, BillingStatusItem item) {
        this.code = code;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        OffersInfo offers = item.billingData.getOffers();
        // Without a subscription offer, code 10 does nothing; it never falls back to the help
        // site.
        if (code == 10 && offers != null && offers.subscriptionOffer != null) {
            // The view's context must be an Activity for the purchase flow to start.
            PurchaseRepository.purchase((Activity) view.getContext(), (Offer) offers.subscriptionOffer);
        } else if (code == 0) {
            Analytics.openCustomTab(view.getContext(), "https://help.launcher.example");
        }
    }
}
