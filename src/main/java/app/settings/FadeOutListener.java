package app.settings;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Ends a fade; kind picks it: 2 the fade-out of a finished action mode's bar (owner is a
 * PurchaseItem holding the mode's ActivityDelegate): the bar is hidden, its popup dismissed, and
 * the content asked to apply its insets again.
 */
public final class FadeOutListener implements ViewPropertyAnimatorListener {
    public final int kind;
    public final PurchaseItem owner;

    public FadeOutListener(int kind, PurchaseItem owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        // onAnimationEnd ignores kind. For any kind, owner.secondary must be an ActivityDelegate,
        // or this cast throws.
        ActivityDelegate delegate = (ActivityDelegate) owner.secondary;
        delegate.actionModeView.setVisibility(View.GONE);
        // With a popup, dismissing it is enough. Without one, the bar sits in the layout, so its
        // parent view re-applies insets.
        if (delegate.actionModePopup != null) {
            delegate.actionModePopup.dismiss();
        } else if (delegate.actionModeView.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View) delegate.actionModeView.getParent());
        }
        // The listener is cleared before the reference is dropped, so a later animation on the
        // same view does not call back into this one.
        delegate.fadeAnimation.setListener(null);
        delegate.fadeAnimation = null;
        // This runs in both branches: the sub-decor re-applies its insets once the bar is gone.
        ViewCompat.requestApplyInsets(delegate.subDecor);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
