package app.settings;

/**
 * Build-time switches.
 */
public final class BuildFlags {
    /**
     * When set, a swipe that opens a system panel gives no haptic tick first.
     */
    public static final boolean DISABLE_TOUCH_DELEGATE = false;
}
