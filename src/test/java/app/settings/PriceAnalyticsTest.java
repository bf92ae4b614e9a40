package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import dralalio.launcher.analytics.KeyEventValues;
import dralalio.launcher.analytics.Money;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PriceAnalyticsTest {

    @Test
    public void anEventIsWeightedByThePriceOfThePlayCountry() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("test", 0);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        Launcher billing = new Launcher(scope, app, null);
        ConfigStore config = new ConfigStore();
        PriceAnalytics analytics = new PriceAnalytics(billing, config, new EventLogger(app), prefs, scope);

        // No store here: the Play country stays unknown.
        analytics.ensureCountry();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prefs.getString("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY", null));

        config.values.put("analytics_event_values", new KeyEventValues(Collections.singletonMap("purchase_started", 2.0),
                Collections.singletonMap("DE", new Money(1.5, "EUR")), new Money(2.0, "USD")));
        prefs.edit().putString("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY", "DE").apply();
        analytics.logPriceEvent("purchase_started");

        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(app).getEvents();
        Bundle params = events.get(events.size() - 1).params;
        assertEquals(3.0, params.getDouble("value"), 0);
        assertEquals("EUR", params.getString("currency"));
    }
}
