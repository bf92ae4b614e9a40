/*
 * Posts a runnable to run on the next Choreographer frame.
 */
package app.settings;

import android.view.Choreographer;

public abstract class FrameCallbacks {

    public static void postOnNextFrame(Runnable action) {
        Choreographer.getInstance().postFrameCallback(new RunnableFrameCallback(3, action));
    }
}
