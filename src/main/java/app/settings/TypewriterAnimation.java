package app.settings;

import android.view.animation.Interpolator;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The dialog header that types the launcher name and the app labels in turn, for as long as the
 * dialog is shown.
 */
public final class TypewriterAnimation extends ContinuationBase implements Function2<Object, Object, Object> {
    public final ViewBindScope scope;
    public final TextView headerTextView;
    public final Interpolator cursorStyle;
    public final AppListSource textTarget;
    private int label;

    public TypewriterAnimation(ViewBindScope scope, TextView headerTextView, Interpolator cursorStyle, AppListSource textTarget, Continuation completion) {
        super(2, completion);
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
    public final Object invoke(Object scope, Object completion) {
        return ((TypewriterAnimation) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = TypewriterAnimationKt.animateTypewriter(scope, headerTextView, cursorStyle, textTarget, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
