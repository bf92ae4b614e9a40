package app.settings;

/**
 * A renderer event posted to the listener's handler; kind picks it: 1 the renderer was disabled,
 * with its final counts.
 */
public final class EventDispatchTask implements Runnable {
    public final PurchaseItem owner;
    public final UpdateEvent event;
    public final int kind;

    public EventDispatchTask(PurchaseItem owner, UpdateEvent event, int kind) {
        this.owner = owner;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The empty block waits for any thread holding event's monitor, and so sees the writes
        // that thread made under it.
        synchronized (event) {
        }
        ((RendererEvents) owner.secondary).onDisabled(event);
    }
}
