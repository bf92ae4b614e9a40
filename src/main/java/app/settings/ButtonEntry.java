package app.settings;

import android.content.Context;

/** A button row with a title and a summary (the two nulls and mask: Kotlin defaults, unused). */
public final class ButtonEntry {
    public final CharSequence title;
    public final CharSequence summary;

    /**
     * title and summary are string resource ids, resolved once here. getText keeps any styling.
     */
    public ButtonEntry(Context context, int title, int summary, Object unused, Object unused2, int mask) {
        this.title = context.getText(title);
        this.summary = context.getText(summary);
    }
}
