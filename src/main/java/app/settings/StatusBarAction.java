package app.settings;

/**
 * What a home swipe asks of the system status bar.
 */
public enum StatusBarAction {
    /**
     * PEEK shows the status bar and HIDE hides it, through StatusBarController.setState.
     */
    PEEK_STATUS_BAR,
    HIDE_STATUS_BAR
}
