package app.settings;

/**
 * A renderer event posted to the listener's handler; kind picks it: 21 the video size changed.
 */
public final class PostedAction implements Runnable {
    public final PurchaseItem owner;
    public final int kind;
    public final UpdateInfo update;

    public PostedAction(PurchaseItem owner, int kind, UpdateInfo update) {
        this.owner = owner;
        this.kind = kind;
        this.update = update;
    }

    @Override
    public final void run() {
        ((RendererEvents) owner.secondary).onVideoSizeChanged(update);
    }
}
