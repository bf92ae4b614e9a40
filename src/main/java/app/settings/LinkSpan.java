/*
 * A clickable text span that hands each click to a supplied one-argument function, passing the
 * clicked View.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final Function1 listener;

    public LinkSpan(Function1 listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.invoke(view);
    }
}
