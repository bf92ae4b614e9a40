/*
 * Row whose prompt is always enabled and never expandable, and whose binding shows the current
 * offer from PurchaseRepository in its text view. bindPrompt runs the base binding first and then
 * sets the text and a click listener, but only when an offer exists.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

public final class BasePromptRowImpl extends BasePromptRow {
  public final boolean promptEnabled;

  public BasePromptRowImpl(ItemContext itemContext, ItemData data, PurchasePayload payload) {
    super(itemContext, data, payload);
    promptEnabled = true;
  }

  @Override
  public final boolean isPromptEnabled() {
    return promptEnabled;
  }

  @Override
  public final boolean isExpandable() {
    return false;
  }

  @Override
  public final void bindPrompt() {
    super.bindPrompt();
    OffersInfo offersInfo = PurchaseRepository.getOffers();
    // A null OffersInfo and a null offer field both leave offer null, so the view is not touched.
    Offer offer = offersInfo != null ? (Offer) offersInfo.offer : null;
    TextView textView = this.textView;

    if (offer != null) {
      // When there is no offer the view keeps its earlier visibility.
      textView.setVisibility(View.VISIBLE);
      textView.setText(formatText(offer, null));
      textView.setOnClickListener(new ItemClickListener(offer, 1));
    }
  }
}
