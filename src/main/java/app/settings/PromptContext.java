package app.settings;

import android.content.Context;

/**
 * Where a prompt is built: the context and the factory that builds it.
 */
public final class PromptContext {
    public final Context context;
    public final Object state;

    /**
     * Neither value is checked for null.
     */
    public PromptContext(Context context, Object state) {
        this.context = context;
        this.state = state;
    }
}
