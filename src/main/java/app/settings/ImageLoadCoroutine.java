package app.settings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Fills a highlighted-text dialog content: the text (a secret command, say) in the highlighted
 * box, where it can be selected and copied, and the icon beside it, hidden when there is none.
 */
public final class ImageLoadCoroutine extends ContinuationBase implements Function2<Object, Object, Object> {
    public final View contentView;
    public final String text;
    public final Drawable icon;
    /**
     * The coroutine's state; it stays 0, as the body never suspends.
     */
    private int label;

    public ImageLoadCoroutine(View contentView, String text, Drawable icon, Continuation completion) {
        super(2, completion);
        this.contentView = contentView;
        this.text = text;
        this.icon = icon;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new ImageLoadCoroutine(contentView, text, icon, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke makes a fresh copy, so every call runs the body from its start.
        return ((ImageLoadCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A nonzero state would mean a resume with no suspension to return to.
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A failed result throws here, before any view is touched.
        ResultKt.throwOnFailure(result);
        TextView textView = contentView.findViewById(R.id.content_text_view);
        textView.setText(text);
        ImageView iconView = contentView.findViewById(R.id.icon_image_view);
        iconView.setImageDrawable(icon);
        // GONE frees the icon's space for the text when there is no icon.
        iconView.setVisibility(icon != null ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
