package app.settings;

/** What the DI graph builds with ServiceFactory kind 10. */
public class HapticsProvider {
    public final PurchasePayload payload;

    public HapticsProvider(PurchasePayload payload) {
        // Holds only the purchase payload the graph hands it, as given.
        this.payload = payload;
    }
}
