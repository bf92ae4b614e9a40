package app.settings;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import dralalio.launcher.analytics.KeyEventValues;
import dralalio.launcher.analytics.Money;
import dralalio.launcher.backend.AccountServer;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PriceAnalyticsTest {

    private static List<FirebaseAnalytics.Event> events() {
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getEvents();
    }

    @Test
    public void aPurchaseOnThePurchaseScreenIsLoggedAtThePriceOfThePlayCountry() throws Exception {
        AccountServer server = new AccountServer();
        // The backend address is read from this property. It is cleared in finally so that later
        // tests never reach the stopped server.
        System.setProperty("account.base.url", server.url());
        try {
            // The purchase event weighs 2.0, and Germany's price is 1.5 EUR. With the stored
            // country "DE" the value is 2.0 × 1.5 = 3.0 in EUR, and the 2.0 USD default goes
            // unused.
            PinRequestTest.koin(ConfigStore.class).values.put("analytics_event_values", new KeyEventValues(Collections.singletonMap("purchase", 2.0),
                    Collections.singletonMap("DE", new Money(1.5, "EUR")), new Money(2.0, "USD")));
            // The country of the Play account, as Play's billing config would give it.
            PinRequestTest.koin(SharedPreferences.class).edit().putString("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY", "DE").apply();
            ProTest.proScreen();
            // Events logged earlier, by opening the screen for one, are skipped so that only the
            // purchase's event is inspected.
            int before = events().size();
            ProTest.playReports("{\"productId\":\"pro\",\"orderId\":\"GPA.1\",\"purchaseToken\":\"token-1\"}");
            HomeStarter.await(() -> events().stream().skip(before).anyMatch(event -> event.name.equals("purchase")));
            Bundle params = events().stream().skip(before).filter(event -> event.name.equals("purchase")).findFirst().get().params;
            assertEquals(3.0, params.getDouble("value"), 0);
            assertEquals("EUR", params.getString("currency"));
        } finally {
            System.clearProperty("account.base.url");
            server.stop();
            // Drops the purchase this test reported so that it does not carry into other tests.
            PurchaseRepository.INSTANCE.setLauncher(null);
        }
    }
}
