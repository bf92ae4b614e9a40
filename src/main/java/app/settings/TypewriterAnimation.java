package app.settings;

import android.view.animation.Interpolator;
import android.widget.TextView;

import kotlin.coroutines.Continuation;

/**
 * The dialog header that types the launcher name and the app labels in turn, for as long as the
 * dialog is shown.
 */
public final class TypewriterAnimation extends SingleCallLambda {
    public final ViewBindScope scope;
    public final TextView headerTextView;
    public final Interpolator cursorStyle;
    public final AppListSource textTarget;

    public TypewriterAnimation(ViewBindScope scope, TextView headerTextView, Interpolator cursorStyle, AppListSource textTarget, Continuation completion) {
        super(completion);
        this.scope = scope;
        this.headerTextView = headerTextView;
        this.cursorStyle = cursorStyle;
        this.textTarget = textTarget;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new TypewriterAnimation(scope, headerTextView, cursorStyle, textTarget, completion);
    }

    @Override
    protected Object call() {
        return TypewriterAnimationKt.animateTypewriter(scope, headerTextView, cursorStyle, textTarget, this);
    }
}
