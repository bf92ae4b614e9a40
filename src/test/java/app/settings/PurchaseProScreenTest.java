package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PurchaseProScreenTest {

    @Test
    public void remoteConfigChoosesTheSectionsAndABillingStateOfAFairPriceRegionAddsItsNote() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigStore config = new ConfigStore();
        config.values.put("purchase_screen_show_quotations", true);
        config.values.put("purchase_screen_bullet_point_look", 2);
        config.values.put("purchase_screen_reviews_look", 2);
        config.values.put("purchase_screen_show_faq", true);
        long end = System.currentTimeMillis() + 5 * 86_400_000L + 60_000L;
        ActivityController<PurchaseProActivity> controller = Robolectric.buildActivity(PurchaseProActivity.class);
        PurchaseProActivity activity = controller.get();
        activity.purchaseModule = new PurchaseModule(new RemoteConfigSource(config, false, null),
                new SubscriptionManager(new Promotion(end)), null, null);
        activity.analytics = new EventLogger(app);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The billing client is the main module's.
        assertSame(org.koin.core.context.GlobalContext.INSTANCE.get().get(ClassRefs.keyOf(Launcher.class), null, null), activity.billingManager);

        PurchaseAdapter adapter = activity.screen.getAdapter();
        assertEquals(Arrays.asList("PromotionItem", "QuotesItem", "BenefitItem", "BenefitItem", "BenefitItem",
                "BenefitItem", "HeaderItem", "ReviewItem", "ReviewItem", "ReviewItem", "ReviewItem", "ReviewItem",
                "DisclaimerItem", "HeaderItem", "PurchaseFaqItem", "PurchaseFaqItem", "PurchaseFaqItem", "HeaderItem",
                "ButtonItem", "ButtonItem"), names(adapter.getItems().getList()));
        // Without a store the client is not ready: no fair-price note.
        assertTrue(activity.billingManager.getBillingResult() instanceof BillingClientNotReady);

        // The promotion row counts down to the offer's end.
        TextView countdown = activity.screen.getRecyclerView().getChildAt(0).findViewById(R.id.text);
        assertTrue(countdown.getText().toString(), countdown.getText().toString().startsWith("Offer ends in 5 days 00:0"));

        // Prices of a region with a fair-price entry: the note goes after the benefits.
        FairPricing.INSTANCE.getByRegion().put("IN", new FairPriceDetails("in", 0.456));
        activity.billingManager.setBillingResult(new LoadedBillingResult(null,
                new BillingOffer(null, "₹100", new Pricing("IN")), null));
        ListItem note = adapter.getItems().getList().get(6);
        assertEquals(Integer.MAX_VALUE, note.id);
        assertTrue(((BenefitItem) note).getDescription().toString().startsWith("Pro costs 45% of"));
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(app).getEvents();
        assertEquals("fair_prices_item_shown", events.get(events.size() - 1).name);
        FairPricing.INSTANCE.getByRegion().clear();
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

    @Test
    public void aPlayPurchaseWithoutProAccessIsReportedAndOnlyThen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PurchaseProActivity> controller = Robolectric.buildActivity(PurchaseProActivity.class);
        PurchaseProActivity activity = controller.get();
        activity.billingManager = new Launcher(CoroutineScopeKt.MainScope(), app, null);
        activity.purchaseModule = new PurchaseModule(new RemoteConfigSource(new ConfigStore(), false, null), new SubscriptionManager(null), null, null);
        activity.analytics = new EventLogger(app);
        activity.proAccess = new SettingsHolder(new ProState(true));
        activity.errors = (error, extra) -> { };
        activity.niagaraAccess = new NiagaraAccess(new CachedValue("42", null));
        controller.setup();
        // The test's own billing call: Play reports a purchase (or none).
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        List<Purchase> bought = Arrays.asList(new Purchase("{\"productIds\":[\"pro\"],\"orderId\":\"GPA.1\"}", "sig"));
        activity.billingManager.onPurchasesUpdated(ok, bought);
        activity.proAccess = new SettingsHolder(new ProState(false));
        activity.billingManager.onPurchasesUpdated(ok, new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.billingManager.onPurchasesUpdated(ok, bought);
        shadowOf(Looper.getMainLooper()).idle();
        String text = shadowOf(activity).getNextStartedActivity().getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(text, text.contains("No Pro access via Niagara ID but purchased according to Google Play"));
        assertTrue(text, text.contains("My Google Play purchases:\npro, order GPA.1") && text.contains("My internal Niagara ID is 42."));
    }

    private static List<String> names(List<ListItem> items) {
        List<String> names = new ArrayList<>();
        for (ListItem item : items) {
            names.add(item.getClass().getSimpleName());
        }
        return names;
    }
}
