package app.settings;

/** A StateTracker fed by a broadcast receiver. */
public abstract class ReceiverStateTracker extends StateTracker {
}
