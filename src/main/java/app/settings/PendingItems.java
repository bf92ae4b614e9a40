package app.settings;

/** A type FlowStep kind 0 binds a definition to (known only by its class key). */
public interface PendingItems {
}
