/*
 * Forwards Drawable.Callback events in one of two modes, chosen by the constructor. With an owner
 * drawable, invalidate, schedule and unschedule are replayed on that owner through its own self
 * methods, whatever drawable raised them. Without one, only schedule and unschedule go on to an
 * optional callback held in target, and invalidation is dropped.
 */
package app.settings;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    // 0: forwards to an owner drawable, 1: forwards to an optional callback
    public final int kind;
    public Object target;

    /**
     * Starts with a null target, so scheduling calls are dropped until target is assigned a
     * Drawable.Callback; the callback must stay current until then.
     */
    public DrawableCallbackAdapter() {
        this.kind = 1;
    }

    public DrawableCallbackAdapter(Drawable binding) {
        this.kind = 0;
        this.target = binding;
    }

    private final void releaseDrawable(Drawable drawable) {
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        switch (this.kind) {
            case 0:
                ((Drawable) this.target).invalidateSelf();
                break;
            default:
                break;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable what, long when) {
        switch (this.kind) {
            case 0:
                ((Drawable) this.target).scheduleSelf(what, when);
                break;
            default:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.scheduleDrawable(drawable, what, when);
                }
                break;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable what) {
        switch (this.kind) {
            case 0:
                ((Drawable) this.target).unscheduleSelf(what);
                break;
            default:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.unscheduleDrawable(drawable, what);
                }
                break;
        }
    }
}
