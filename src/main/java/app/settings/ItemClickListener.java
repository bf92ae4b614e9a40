package app.settings;

import android.app.Activity;
import android.view.View;

/**
 * Taps on a billing row's offers: each opens the store's purchase flow of its offer.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Offer offer;
    // Which of the row's texts was tapped.
    public final int code;

    public ItemClickListener(Offer offer, int code) {
        this.offer = offer;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // The view's context must be an Activity or the cast fails; code has no effect on which
        // offer is bought.
        PurchaseRepository.purchase((Activity) view.getContext(), offer);
    }
}
