package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    public void aTappedFaqQuestionShowsItsAnswerAndLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        PurchaseAdapter adapter = new PurchaseAdapter(activity, CoroutineScopeKt.MainScope());
        list.setAdapter(adapter);
        adapter.getItems().set(Arrays.asList(new PurchaseFaqItem(1, "Why?", "Because.", "https://help.launcher.example")));
        shadowOf(Looper.getMainLooper()).idle();
        ItemViewHolder row = (ItemViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.GONE, row.bodyView.getVisibility());

        ((View) row.headerContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row = (ItemViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.bodyView.getVisibility());
        assertEquals(180f, row.expandIndicator.getRotation(), 0f);
        assertEquals("Because.", ((TextView) row.answerView).getText().toString());
        assertEquals("Learn more", ((TextView) row.linkLabel).getText().toString());
    }

    private static List<String> names(List<ListItem> items) {
        List<String> names = new ArrayList<>();
        for (ListItem item : items) {
            names.add(item.getClass().getSimpleName());
        }
        return names;
    }
}
