package app.settings;

import android.content.Context;

/** A prompt's title and message text from resources. */
public final class PromptTexts {
    private PromptTexts() {
    }

    public static CharSequence textOf(Context context, int titleRes, PromptHolder holder, int messageRes) {
        // Both resource ids and the holder are passed through unchanged. The text is whatever
        // enableNotificationsText returns.
        return NotificationHelper.enableNotificationsText(context, titleRes, holder, messageRes);
    }
}
