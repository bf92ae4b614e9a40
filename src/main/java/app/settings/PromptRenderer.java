package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Shared-element reveals: a view grows from where another one is into its own place.
 */
public final class PromptRenderer {

    private PromptRenderer() {
    }

    /**
     * The bounds of a reveal of target from source. The scale is the larger of the width and height
     * ratios, so the scaled target covers the source; a target not laid out yet is not scaled.
     */
    public static TransitionBounds computeBounds(View source, View target) {
        int[] sourceAt = new int[2];
        source.getLocationInWindow(sourceAt);
        int[] parentAt = new int[2];
        ((View) target.getParent()).getLocationInWindow(parentAt);
        float left = sourceAt[0] - parentAt[0];
        float top = sourceAt[1] - parentAt[1];
        RectF start = new RectF(left, top, left + source.getWidth(), top + source.getHeight());
        RectF end = new RectF(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        float scale = 1.0f;
        if (end.width() > 0 && end.height() > 0) {
            scale = Math.max(start.width() / end.width(), start.height() / end.height());
        }
        RectF clipStart = new RectF(0, 0, start.width() / scale, start.height() / scale);
        return new TransitionBounds(start, end, clipStart, scale);
    }

    /**
     * Animates the view's clip from the rect from (in its own coordinates) to the size of the rect
     * to, with rounded corners going from fromRadius to toRadius. The clip is dropped at the end.
     */
    public static Animator clipAnimator(View view, RectF from, RectF to, float fromRadius, float toRadius) {
        RectF clip = new RectF(from);
        float[] radius = {fromRadius};
        ViewOutlineProvider previous = view.getOutlineProvider();
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(update -> {
            float f = (float) update.getAnimatedValue();
            clip.set(from.left + (0 - from.left) * f, from.top + (0 - from.top) * f,
                    from.right + (to.width() - from.right) * f, from.bottom + (to.height() - from.bottom) * f);
            radius[0] = fromRadius + (toRadius - fromRadius) * f;
            view.invalidateOutline();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View outlined, Outline outline) {
                        outline.setRoundRect(Math.round(clip.left), Math.round(clip.top), Math.round(clip.right), Math.round(clip.bottom), radius[0]);
                    }
                });
                view.setClipToOutline(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setClipToOutline(false);
                view.setOutlineProvider(previous);
            }
        });
        return animator;
    }
}
