package app.settings;

/** A renderer with its event dispatcher. */
public final class EventSource {
    /**
     * Public and mutable; null until set.
     */
    public PurchaseItem eventRelay;
}
