/*
 * Billing list item whose variant number chooses which title, action and subtitle it binds.
 * Variant 0 shows a missing Play services error with a learn-more action. Variant 1 shows a price
 * loading error. Variant 2 explains a cancelled subscription and offers to resubscribe. Any other
 * variant lists the available offers. The context, billing data and views come from
 * BillingItemBase. No variant can be dismissed.
 */
package app.settings;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

public final class BillingStatusItem extends BillingItemBase {
   // selects which billing message this item shows
   public final int variant;

   public BillingStatusItem(ItemContext itemContext, BillingData billingData, PurchasePayload payload, int variant) {
      super(itemContext, billingData, payload);
      this.variant = variant;
   }

   @Override
   public final boolean isDismissable() {
      // Every branch, including unknown variants, returns false.
      switch(this.variant) {
      case 0:
         return false;
      case 1:
         return false;
      case 2:
         return false;
      default:
         return false;
      }
   }

   @Override
   public boolean shouldShowSubtitle() {
      // Variant 2 opts out of the base subtitle rule, and all other variants defer to
      // BillingItemBase.
      switch(this.variant) {
      case 2:
         return false;
      default:
         return super.shouldShowSubtitle();
      }
   }

   @Override
   public final void bindContent() {
      Context context = this.context;
      TextView subtitleView = this.subtitleView;
      BillingData billingData = this.billingData;
      TextView titleView = this.titleView;
      TextView actionView = this.actionView;
      // Each branch calls super.bindContent first, so the base binding runs before the variant
      // overrides the title, action and subtitle views.
      switch(this.variant) {
      case 0:
         super.bindContent();
         titleView.setVisibility(View.VISIBLE);
         titleView.setText(R.string.error_no_play_services);
         actionView.setVisibility(View.VISIBLE);
         actionView.setText(context.getString(R.string.button_learn_more));
         actionView.setOnClickListener(new ActionClickListener(0, this));
         break;
      case 1:
         super.bindContent();
         titleView.setVisibility(View.VISIBLE);
         titleView.setText(R.string.purchase_error_loading_prices);
         break;
      case 2:
         super.bindContent();
         titleView.setVisibility(View.VISIBLE);
         titleView.setText(R.string.purchase_sub_cancelled_explanation);
         actionView.setVisibility(View.VISIBLE);
         // The resubscribe label gets a trailing asterisk. For variant 2, appendDescription adds
         // the matching explanation, which starts with an asterisk.
         actionView.setText(context.getString(R.string.asterisk_at_the_end, context.getString(R.string.sub_button_resubscribe)));
         actionView.setOnClickListener(new ActionClickListener(10, this));
         // Offers can be null in states such as BillingClientNotReady. In that case no
         // subscription offer is used and the subtitle keeps whatever the base binding set.
         OffersInfo offers = billingData.getOffers();
         BillingOffer subscriptionOffer;
         if(offers != null) {
            subscriptionOffer = (BillingOffer)offers.subscriptionOffer;
         } else {
            subscriptionOffer = null;
         }

         if(subscriptionOffer != null) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(this.formatOffer(subscriptionOffer, null));
            subtitleView.setOnClickListener(new SubscriptionClickListener(subscriptionOffer, 9, this));
         }
         break;
      // Any variant other than 0, 1 and 2 shows the primary offer on the action view and the
      // subscription offer on the subtitle, each only when it is present.
      default:
         super.bindContent();
         offers = billingData.getOffers();
         BillingOffer primaryOffer;
         if(offers != null) {
            primaryOffer = (BillingOffer)offers.primaryOffer;
         } else {
            primaryOffer = null;
         }

         if(primaryOffer != null) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(this.formatOffer(primaryOffer, null));
            actionView.setOnClickListener(new ItemClickListener(primaryOffer, 4));
         }

         if(offers != null) {
            subscriptionOffer = (BillingOffer)offers.subscriptionOffer;
         } else {
            subscriptionOffer = null;
         }

         if(subscriptionOffer != null) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(this.formatOffer(subscriptionOffer, null));
            subtitleView.setOnClickListener(new ItemClickListener(subscriptionOffer, 5));
         }
      }

   }

   @Override
   public void appendDescription(SpannableStringBuilder builder, DescriptionFormatter formatter) {
      // Variant 2 replaces the base description with the resubscribe explanation, and other
      // variants keep the base text.
      switch(this.variant) {
      case 2:
         Context context = this.context;
         builder.append(context.getString(R.string.asterisk_at_the_beginning, context.getString(R.string.purchase_sub_resubscribe_explanation)));
         break;
      default:
         super.appendDescription(builder, formatter);
      }

   }
}
