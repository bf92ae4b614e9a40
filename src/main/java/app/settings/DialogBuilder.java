package app.settings;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/** A prompt while it is built, as LauncherTaskContinuation names it: PromptHolder is the one kind. */
public abstract class DialogBuilder {
    public final Context context;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    DialogBuilder(Context context) {
        this.context = context;
    }

    public abstract void setTitle(CharSequence title);

    public abstract void setMessage(CharSequence text, boolean secondary);

    /** A message given as any object: its text. */
    public final void setMessage(Object text, boolean secondary) {
        // The text goes through String.valueOf, so a null becomes the text "null".
        setMessage(String.valueOf(text), secondary);
    }

    public abstract void setAction(Function2<Object, Object, Object> action);
}
