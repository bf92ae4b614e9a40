/*
 * Static pass-throughs to TextView's break strategy, hyphenation frequency and compound drawable
 * tint list and tint mode accessors. Each forwards its argument unchanged to the same-named
 * TextView method and adds no checks, so a null view throws NullPointerException.
 */
package app.settings;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.TextView;

/**
 * Abstract with only static members, so callers use it without an instance.
 */
public abstract class TextViewHelper {
    public static PorterDuff.Mode getCompoundDrawableTintMode(TextView tv) {
        return tv.getCompoundDrawableTintMode();
    }

    public static void setCompoundDrawableTintMode(TextView tv, PorterDuff.Mode mode) {
        tv.setCompoundDrawableTintMode(mode);
    }

    public static int getHyphenationFrequency(TextView tv) {
        return tv.getHyphenationFrequency();
    }

    public static void setHyphenationFrequency(TextView tv, int frequency) {
        tv.setHyphenationFrequency(frequency);
    }

    public static void setCompoundDrawableTintList(TextView tv, ColorStateList tint) {
        tv.setCompoundDrawableTintList(tint);
    }

    public static int getBreakStrategy(TextView tv) {
        return tv.getBreakStrategy();
    }

    public static void setBreakStrategy(TextView tv, int strategy) {
        tv.setBreakStrategy(strategy);
    }

    public static ColorStateList getCompoundDrawableTintList(TextView tv) {
        return tv.getCompoundDrawableTintList();
    }
}
