package app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.coroutines.Continuation;

/**
 * Binds a dialog row and reveals it once laid out.
 */
public final class TextRevealCoroutine extends SingleCallLambda {
    public final View animatedView;
    public final Combiner binder;
    public final View root;
    public final AppCompatImageView iconView;
    public final TextView contentTextView;
    public final CharSequence titleText;

    public TextRevealCoroutine(View animatedView, Combiner binder, View root, AppCompatImageView iconView, TextView contentTextView, CharSequence titleText, Continuation completion) {
        super(completion);
        this.animatedView = animatedView;
        this.binder = binder;
        this.root = root;
        this.iconView = iconView;
        this.contentTextView = contentTextView;
        this.titleText = titleText;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Copies every captured view and the title into a new instance bound to completion, so
        // each start runs on its own frame.
        return new TextRevealCoroutine(animatedView, binder, root, iconView, contentTextView, titleText, completion);
    }

    @Override
    protected Object call() {
        // Passes this as the continuation, so revealText can suspend and later resume this block
        // with its result.
        return PreviewJobsKt.revealText(animatedView, binder, root, iconView, contentTextView, titleText, this);
    }
}
