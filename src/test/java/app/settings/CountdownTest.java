package app.settings;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    @Test
    public void anOfferThatHasEndedShowsZeroAndTheCountdownStops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PurchaseAdapter adapter = new PurchaseAdapter(app, CoroutineScopeKt.MainScope());
        CountdownHolder holder = new CountdownHolder(new TextView(app));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                CountdownCoroutineKt.countdown(System.currentTimeMillis() - 1000, adapter, holder, continuation));
        assertEquals("Offer ends in 00:00:00", holder.getTextView().getText().toString());
    }
}
