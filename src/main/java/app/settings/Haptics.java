package app.settings;

import android.content.Context;

/** The haptics the DI graph builds (ComponentFactory kind 26). */
public class Haptics {
    public final Context context;
    public final Appearance appearance;

    public Haptics(Context context, Appearance appearance) {
        // Built by the graph with the context and appearance it holds; neither is checked.
        this.context = context;
        this.appearance = appearance;
    }
}
