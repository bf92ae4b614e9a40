package app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Binds a dialog row and reveals it once laid out.
 */
public final class TextRevealCoroutine extends ContinuationBase implements Function2<Object, Object, Object> {
    public final View animatedView;
    public final Combiner binder;
    public final View root;
    public final AppCompatImageView iconView;
    public final TextView contentTextView;
    public final CharSequence titleText;
    private int label;

    public TextRevealCoroutine(View animatedView, Combiner binder, View root, AppCompatImageView iconView, TextView contentTextView, CharSequence titleText, Continuation completion) {
        super(2, completion);
        this.animatedView = animatedView;
        this.binder = binder;
        this.root = root;
        this.iconView = iconView;
        this.contentTextView = contentTextView;
        this.titleText = titleText;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new TextRevealCoroutine(animatedView, binder, root, iconView, contentTextView, titleText, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TextRevealCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = PreviewJobsKt.revealText(animatedView, binder, root, iconView, contentTextView, titleText, this);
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
