package app.settings;

import android.content.Context;

/** A list's help-text header over spanCount columns (the two nulls and mask: Kotlin defaults, unused). */
public final class TitleItem {
    public final CharSequence text;
    public final int spanCount;

    public TitleItem(Context context, int spanCount, int textRes, Object unused, Object unused2, int mask) {
        // The text is resolved once, with context's resources; a later locale change does not
        // update it.
        this.text = context.getText(textRes);
        this.spanCount = spanCount;
    }
}
