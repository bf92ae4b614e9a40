package app.settings;

import kotlin.coroutines.Continuation;

/**
 * Asks the billing client for the user's Play country and stores it in the price analytics'
 * preferences.
 */
public final class CountryFetchBlock extends SingleCallLambda {
    public final PriceAnalytics analytics;

    public CountryFetchBlock(PriceAnalytics analytics, Continuation completion) {
        super(completion);
        this.analytics = analytics;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each run gets a fresh block that shares analytics; value is ignored.
        return new CountryFetchBlock(analytics, completion);
    }

    @Override
    protected Object call() {
        // Throws ClassCastException when the analytics owner is not a Launcher.
        return ((Launcher) analytics.owner).storeCountry(analytics.prefs, this);
    }
}
