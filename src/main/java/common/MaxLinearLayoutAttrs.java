package common;

import dralalio.launcher.R;

/**
 * The attributes of MaxLinearLayout: maxHeight, then maxWidth.
 */
public final class MaxLinearLayoutAttrs {
    public static final int[] attrs = R.styleable.MaxLinearLayout;

    /**
     * No instances; only the array is used.
     */
    private MaxLinearLayoutAttrs() {
    }
}
