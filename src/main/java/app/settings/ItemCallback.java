package app.settings;

import kotlin.jvm.functions.Function3;

/**
 * What a list item runs when it is used: a three-argument Kotlin function under the code's own
 * name.
 */
public interface ItemCallback extends Function3<Object, Object, Object, Object> {

    /**
     * The item's view was clicked; extra is null when the click carries nothing more.
     */
    default Object onClick(Object view, Object item, Object extra) {
        // The click's result is whatever the function returns.
        return invoke(view, item, extra);
    }

    /** The item was selected or unselected from view on the screen context. */
    default void onSelect(Object context, Object view, boolean selected) {
        // The boolean is boxed as the third argument, and the function's result is dropped.
        invoke(context, view, selected);
    }
}
