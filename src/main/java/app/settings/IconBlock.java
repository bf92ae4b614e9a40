package app.settings;

import android.graphics.drawable.Drawable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Hands a section's new icon to its callback, in the section's scope. */
public final class IconBlock extends SingleCallLambda {
    private final ActionCallback callback;
    private final Drawable icon;
    private final SectionHolder holder;

    public IconBlock(ActionCallback callback, Drawable icon, SectionHolder holder, Continuation completion) {
        super(completion);
        this.callback = callback;
        this.icon = icon;
        this.holder = holder;
    }

    @Override
    protected Object call() {
        // The third argument is always null; the holder and icon captured at construction are
        // passed.
        callback.invoke(holder, icon, null);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // A fresh block for each continuation, carrying the same callback, icon and holder.
        return new IconBlock(callback, icon, holder, completion);
    }
}
