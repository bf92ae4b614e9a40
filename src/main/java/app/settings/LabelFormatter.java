package app.settings;

import android.text.TextUtils;

/**
 * The label a shortcut shows: its long label, or its short one when the long one is empty.
 */
public final class LabelFormatter {
    public static CharSequence format(LauncherShortcut shortcut) {
        CharSequence label = shortcut.getLongLabel();
        // isEmpty is true for null as well, so a null long label falls back to the short one.
        return TextUtils.isEmpty(label) ? shortcut.getShortLabel() : label;
    }
}
