package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Runs the end action once a reveal animation of the view ends (or is cancelled).
 */
public final class RevealEndListener extends AnimatorListenerAdapter {
    public final View view;
    public final Runnable endAction;

    public RevealEndListener(View view, Runnable endAction) {
        this.view = view;
        this.endAction = endAction;
    }

    /**
     * A cancelled animator still calls onAnimationEnd, so the end action also runs after a cancel.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        this.endAction.run();
    }
}
