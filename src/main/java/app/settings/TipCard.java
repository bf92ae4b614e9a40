package app.settings;

import kotlin.jvm.functions.Function1;

/**
 * A built tip card: its text, button label, icon and button action.
 */
public final class TipCard {
    public final CharSequence text;
    public final CharSequence button;
    public final int iconRes;
    public final Function1<Object, Object> action;

    /**
     * The action takes and returns Object. It is only stored here and never called.
     */
    public TipCard(CharSequence text, CharSequence button, int iconRes, Function1<Object, Object> action) {
        this.text = text;
        this.button = button;
        this.iconRes = iconRes;
        this.action = action;
    }
}
