package app.settings;

import android.view.Choreographer;

/**
 * Runs its action on the frame it is posted for.
 */
public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Runnable action;

    public RunnableFrameCallback(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * The frame time is not used, and a frame callback runs once per post.
     */
    @Override
    public void doFrame(long frameTimeNanos) {
        action.run();
    }
}
