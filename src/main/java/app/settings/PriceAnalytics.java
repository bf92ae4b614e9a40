/*
 * Adds a purchase value and currency to analytics events, taken from a cached price table. The
 * constructor wraps this object in a PriceStateListener to build priceState, then registers with
 * the billing store's listeners and the owner's listeners. onChanged clears the cache to EMPTY, so
 * a later logPriceEvent cannot use older prices. ensureCountry starts a CountryFetchBlock on scope
 * only while no store country preference is saved. logPriceEvent multiplies the cached per-event
 * multiplier by the country's price, or logs the bare event name when any piece is missing.
 */
package app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.content.SharedPreferences;
import android.os.Bundle;

import dralalio.launcher.analytics.KeyEventValues;
import dralalio.launcher.analytics.Money;
import dralalio.launcher.analytics.PriceStateListener;

import java.util.Collection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class PriceAnalytics implements Fetcher, FlowCollector<Collection>, ChangeListener {
    public final MessageBus owner;
    public final ConfigStore billing;
    public final AppContext eventLogger;
    public final SharedPreferences prefs;
    public final CoroutineScope scope;
    public final PriceState priceState;

    public PriceAnalytics(MessageBus owner, ConfigStore billing, AppContext eventLogger,
            SharedPreferences prefs, CoroutineScope settings) {
        this.owner = owner;
        this.billing = billing;
        this.eventLogger = eventLogger;
        this.prefs = prefs;
        this.scope = settings;
        PriceStateListener listener = new PriceStateListener(this);
        this.priceState = new PriceState(listener);
        billing.listeners.addListener(this);
        ((Launcher) owner).listeners.addListener(this);
    }

    @Override
    public final void ensureCountry() {
        // Any saved non-null country stops the fetch; the block gets this object, and 3 is passed
        // to CoroutineUtils.launch unchanged.
        if (this.prefs.getString("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY", null) == null) {
            CountryFetchBlock block = new CountryFetchBlock(this, null);
            CoroutineUtils.launch(this.scope, null, block, 3);
        }
    }

    @Override
    public final Object emit(Collection collection, Continuation continuation) {
        // Collected values are ignored; the method only returns Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final void onChanged() {
        PriceState state = this.priceState;
        synchronized (state.lock) {
            // EMPTY is written while holding state.lock, so the reset is serialized with other
            // code that takes the same lock.
            state.value = PriceCacheState.EMPTY;
        }
    }

    public final void logPriceEvent(String eventName) {
        // This cast expects any non-null state value to be a KeyEventValues.
        KeyEventValues value = (KeyEventValues) this.priceState.getValue();
        Money money = null;
        if (value != null) {
            Double d = (Double) value.eventValues.get(eventName);
            if (d != null) {
                double amount = d.doubleValue();
                String country = this.prefs.getString("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY", null);
                if (country != null) {
                    // Fall back to the default price when the country has no entry
                    Money price = (Money) value.countryPrices.get(country);
                    if (price == null) {
                        price = value.defaultPrice;
                    }
                    if (price != null) {
                        // Example: an event multiplier of 0.5 and a country price of 4.0 give a
                        // logged value of 2.0 in that price's currency.
                        double multiplied = price.amount * amount;
                        money = new Money(multiplied, price.currency);
                    }
                }
            }
        }
        AppContext context = this.eventLogger;
        // money stays null when the state, the event's multiplier, the saved country, or both
        // prices are missing, and then only the event name is logged.
        if (money == null) {
            AnalyticsLogger.logEvent(context, eventName);
        } else {
            Bundle bundle = new Bundle();
            double amount = money.amount;
            bundle.putDouble("value", amount);
            bundle.putString("currency", money.currency);
            ((EventLogger) context).logEvent(bundle, eventName);
        }
    }
}
