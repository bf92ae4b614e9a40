package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseProScreenTest {

    @Test
    public void remoteConfigChoosesTheSectionsAndABillingStateOfAFairPriceRegionAddsItsNote() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigStore config = ProTest.koin(ConfigStore.class);
        config.values.put("purchase_screen_show_quotations", true);
        config.values.put("purchase_screen_bullet_point_look", 2);
        config.values.put("purchase_screen_reviews_look", 2);
        config.values.put("purchase_screen_show_faq", true);
        PurchaseProActivity activity = ProTest.proScreen();

        PurchaseAdapter adapter = activity.screen.getAdapter();
        assertEquals(Arrays.asList("QuotesItem", "BenefitItem", "BenefitItem", "BenefitItem",
                "BenefitItem", "HeaderItem", "ReviewItem", "ReviewItem", "ReviewItem", "ReviewItem", "ReviewItem",
                "DisclaimerItem", "HeaderItem", "PurchaseFaqItem", "PurchaseFaqItem", "PurchaseFaqItem", "HeaderItem",
                "ButtonItem", "ButtonItem", "ButtonItem"), names(adapter.getItems().getList()));
        // Without a store the client is not ready: no fair-price note, and the billing row says so.
        assertTrue(activity.billingManager.getBillingResult() instanceof BillingClientNotReady);
        assertEquals("Google Play services are not available on this device", activity.getBillingRow().titleView.getText().toString());

        // Prices of a region with a fair-price entry: the note goes after the benefits.
        FairPricing.INSTANCE.getByRegion().put("IN", new FairPriceDetails("in", 0.456));
        activity.billingManager.setBillingResult(new LoadedBillingResult(null,
                new BillingOffer(null, "₹100", new Pricing("IN")), null));
        ListItem note = adapter.getItems().getList().get(5);
        assertEquals(Integer.MAX_VALUE, note.id);
        assertTrue(((BenefitItem) note).getDescription().toString().startsWith("Pro costs 45% of"));
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(app).getEvents();
        assertEquals("fair_prices_item_shown", events.get(events.size() - 1).name);
        FairPricing.INSTANCE.getByRegion().clear();

        // The row offers the loaded product; with no store, buying it grants nothing.
        TextView buy = activity.getBillingRow().actionView;
        assertEquals("\u20b9100", buy.getText().toString());
        buy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ProTest.koin(SettingsHolder.class).current().enabled);
    }

    @Test
    public void aTappedFaqQuestionShowsItsAnswerAndLink() throws Exception {
        ProTest.koin(ConfigStore.class).values.put("purchase_screen_show_faq", true);
        PurchaseProActivity activity = ProTest.proScreen();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        int at = names(activity.screen.getAdapter().getItems().getList()).indexOf("PurchaseFaqItem");
        list.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        ItemViewHolder row = (ItemViewHolder) list.findViewHolderForAdapterPosition(at);
        assertEquals(View.GONE, row.bodyView.getVisibility());

        ((View) row.headerContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row = (ItemViewHolder) list.findViewHolderForAdapterPosition(at);
        assertEquals(View.VISIBLE, row.bodyView.getVisibility());
        assertEquals(180f, row.expandIndicator.getRotation(), 0f);
        assertEquals(activity.getString(R.string.pro_faq_purchase_failed_answer), ((TextView) row.answerView).getText().toString());
        assertEquals(activity.getString(R.string.pro_faq_purchase_failed_action), ((TextView) row.linkLabel).getText().toString());
    }

    private static List<String> names(List<ListItem> items) {
        List<String> names = new ArrayList<>();
        for (ListItem item : items) {
            names.add(item.getClass().getSimpleName());
        }
        return names;
    }
}
