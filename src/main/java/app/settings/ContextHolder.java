package app.settings;

import android.content.Context;

/**
 * The context whose display density turns pixels into dp.
 */
public final class ContextHolder {
    /**
     * Its display density converts units: at density 2, 48 px is 24 dp.
     */
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
