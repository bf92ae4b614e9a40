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
    public final Interpolator interpolator;
    public final AppListSource appSource;

    public TypewriterAnimation(ViewBindScope scope, TextView headerTextView, Interpolator interpolator, AppListSource appSource, Continuation completion) {
        super(completion);
        this.scope = scope;
        this.headerTextView = headerTextView;
        this.interpolator = interpolator;
        this.appSource = appSource;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Copies the scope, header, interpolator and app source into a new instance bound to
        // completion, so each start runs on its own frame.
        return new TypewriterAnimation(scope, headerTextView, interpolator, appSource, completion);
    }

    @Override
    protected Object call() {
        // Passes this as the continuation, so animateTypewriter can suspend between characters and
        // keep going for as long as the dialog is shown.
        return TypewriterAnimationKt.animateTypewriter(scope, headerTextView, interpolator, appSource, this);
    }
}
