package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Running on Robolectric lets the activity, its list and the billing client run on the JVM without
 * a device.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseProScreenTest {

    /**
     * The expected item list is fixed by the four config keys set below; changing any of them
     * changes the sections and their counts.
     */
    @Test
    public void remoteConfigChoosesTheSectionsAndTheBillingRowOffersThePriceOfProsProductFromPlay() throws Exception {
        ConfigStore config = PinRequestTest.koin(ConfigStore.class);
        // Config values are set before the screen is created, because the list is checked as soon
        // as it opens.
        config.values.put("purchase_screen_show_quotations", true);
        config.values.put("purchase_screen_bullet_point_look", 2);
        config.values.put("purchase_screen_reviews_look", 2);
        config.values.put("purchase_screen_show_faq", true);
        PurchaseProActivity activity = ProTest.proScreen();

        assertEquals(Arrays.asList("QuotesItem", "BenefitItem", "BenefitItem", "BenefitItem",
                "BenefitItem", "HeaderItem", "ReviewItem", "ReviewItem", "ReviewItem", "ReviewItem", "ReviewItem",
                "DisclaimerItem", "HeaderItem", "PurchaseFaqItem", "PurchaseFaqItem", "PurchaseFaqItem", "HeaderItem",
                "ButtonItem", "ButtonItem", "ButtonItem"), names(activity.screen.getAdapter().getItems().getList()));
        // Without a store the client is not ready, and the billing row says so.
        assertTrue(activity.billingManager.getBillingResult() instanceof BillingClientNotReady);
        // With no store installed, the billing row's title carries the not-available message
        // instead of a price.
        assertEquals("Google Play services are not available on this device", activity.getBillingRow().titleView.getText().toString());

        // With Play, the client loads Pro's products when the app starts: the row offers the lifetime product.
        PlayStore.install().products.add("{\"productId\":\"lifetime\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":"
                + "{\"formattedPrice\":\"\u20b9100\",\"priceAmountMicros\":100000000,\"priceCurrencyCode\":\"INR\"}}");
        // Calling onCreate again stands for a fresh app start with the store now present; a new
        // screen is opened afterwards to read the result.
        RuntimeEnvironment.getApplication().onCreate();
        PurchaseProActivity screen = ProTest.proScreen();
        // Until the products load, the row would still show the not-ready text.
        HomeStarter.await(() -> screen.billingManager.getBillingResult() instanceof LoadedBillingResult);
        TextView buy = screen.getBillingRow().actionView;
        assertEquals("\u20b9100", buy.getText().toString());
        // Buying it grants nothing until Play reports the purchase.
        buy.performClick();
        // Idling the main looper runs the click's posted work before the Pro setting is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PinRequestTest.koin(SettingsHolder.class).current().enabled);
    }

    @Test
    public void aTappedFaqQuestionShowsItsAnswerAndLink() throws Exception {
        PinRequestTest.koin(ConfigStore.class).values.put("purchase_screen_show_faq", true);
        PurchaseProActivity activity = ProTest.proScreen();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // indexOf gives -1 if no FAQ item was built, so the show_faq key above must be set.
        int at = names(activity.screen.getAdapter().getItems().getList()).indexOf("PurchaseFaqItem");
        // Only bound rows have a view holder, so the row is scrolled into view and laid out first.
        list.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        ItemViewHolder row = (ItemViewHolder) list.findViewHolderForAdapterPosition(at);
        assertEquals(View.GONE, row.bodyView.getVisibility());

        ((View) row.headerContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The holder is fetched again because the adapter may bind the expanded row to a different
        // holder.
        row = (ItemViewHolder) list.findViewHolderForAdapterPosition(at);
        assertEquals(View.VISIBLE, row.bodyView.getVisibility());
        // An expanded answer turns the indicator 180 degrees.
        assertEquals(180f, row.expandIndicator.getRotation(), 0f);
        assertEquals(activity.getString(R.string.pro_faq_purchase_failed_answer), ((TextView) row.answerView).getText().toString());
        assertEquals(activity.getString(R.string.pro_faq_purchase_failed_action), ((TextView) row.linkLabel).getText().toString());
    }

    /**
     * Simple class names let the order of item types be compared as plain strings.
     */
    private static List<String> names(List<ListItem> items) {
        List<String> names = new ArrayList<>();
        for (ListItem item : items) {
            names.add(item.getClass().getSimpleName());
        }
        return names;
    }
}
