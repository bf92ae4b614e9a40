package app.settings;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.Objects;

/**
 * Hands end-of-animation work to the transition controller and writes FragmentManager verbose
 * traces.
 */
public final class FragmentAnimationListener implements Animation.AnimationListener {
    public final TransitionOperation operation;
    public final TransitionController controller;
    public final View view;
    public final AnimationState state;

    public FragmentAnimationListener(View view, AnimationState animationState, TransitionController transitionController, TransitionOperation operation) {
        this.operation = operation;
        this.controller = transitionController;
        this.view = view;
        this.state = animationState;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        TransitionController transitionController = this.controller;
        // Work is posted instead of run inline so it happens after the animation callback returns.
        transitionController.container.post(new AnimationEndTask(transitionController, this.view, this.state, 4));
        // Guarded by the VERBOSE level so the operation is only stringified when that logging
        // is on.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Objects.toString(this.operation);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Objects.toString(this.operation);
        }
    }

    // The fragment library's special-effects parts are package-private: the plainest forms of them.
    /** An operation under animation (only logged here). */
    public interface TransitionOperation {
    }

    /** An animation's special effect, completed when its animation ends. */
    public interface AnimationState {
        void completeSpecialEffect();
    }

    /** The special-effects controller: its container. */
    public static class TransitionController {
        public final ViewGroup container;

        public TransitionController(ViewGroup container) {
            this.container = container;
        }
    }

    /** Posted at animation end: ends the view's transition in the container and completes the effect. */
    static final class AnimationEndTask implements Runnable {
        final TransitionController controller;
        final View view;
        final AnimationState state;

        AnimationEndTask(TransitionController controller, View view, AnimationState state, int kind) {
            this.controller = controller;
            this.view = view;
            this.state = state;
        }

        @Override
        public void run() {
            controller.container.endViewTransition(view);
            state.completeSpecialEffect();
        }
    }
}
