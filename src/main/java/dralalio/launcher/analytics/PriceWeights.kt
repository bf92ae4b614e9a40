package dralalio.launcher.analytics

import app.settings.PriceAnalytics

/** An amount in a currency. */
class Money(@JvmField val amount: Double, @JvmField val currency: String)

/**
 * Price weights of analytics events: a multiplier per event, the Pro price per Play country and
 * the price for other countries.
 */
class KeyEventValues(
        @JvmField val eventValues: Map<String, Double>,
        @JvmField val countryPrices: Map<String, Money>,
        @JvmField val defaultPrice: Money?,
)

/** Reads the price weights from the remote config (key analytics_event_values); null without. */
class PriceStateListener(private val analytics: PriceAnalytics) : () -> Any? {
    /**
     * The cast gives null when the key holds nothing. A value of another type throws
     * ClassCastException.
     */
    override fun invoke(): Any? = analytics.billing.get("analytics_event_values") as KeyEventValues?
}
