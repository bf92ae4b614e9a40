package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.QueryProductDetailsParams;

import dralalio.launcher.util.exception.BrException;

import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingRowsTest {

    @Test
    public void theCancelledSubscriptionRowShowsTheStateTheClientReportsBeforeItIsReady() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Launcher client = new Launcher(CoroutineScopeKt.MainScope(), activity, null);
        // With no store here the client reports that it is not ready: no offers.
        BillingClientNotReady state = (BillingClientNotReady) client.getBillingResult();
        BillingStatusItem row = new BillingStatusItem(new ItemContext(activity, CoroutineScopeKt.MainScope()), state, null, 2);
        row.bindContent();

        assertEquals("Your subscription is cancelled", row.titleView.getText().toString());
        assertEquals("Resubscribe*", row.actionView.getText().toString());
        assertEquals("*Subscribe again to keep Pro.", row.descriptionView.getText().toString());
        // No subscription offer to show in the subtitle.
        assertEquals(View.GONE, row.subtitleView.getVisibility());
    }

    @Test
    public void aBillingFailureWhileCollectingLetsTheOwnersStateRecoverAndIsRethrown() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        int[] handled = {0};
        DismissButton owner = new DismissButton() {
            @Override
            public Object runTask(Object value, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public void handleMessage(Object message, int what) {
            }
        };
        owner.launcher = new Launcher(CoroutineScopeKt.MainScope(), activity, null);
        owner.state = (RecoverableState) () -> handled[0]++;
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("pro").setProductType("inapp").build();
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    ExceptionForwardingCollectorKt.collectWithForwarding(owner, Collections.singletonList(product), continuation));
            fail();
        } catch (Exception e) {
            // No store here: Play's billing is unavailable.
            assertTrue(((BrException) e).getResponseCode() != 0);
        }
        assertEquals(1, handled[0]);
    }
}
