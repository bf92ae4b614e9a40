package app.settings;

/**
 * A shortcut as the sync compares it: a stored row or one the system reports.
 */
public interface ShortcutData {
    String getShortcutId();

    String getPackageName();

    /**
     * The user's serial number: unlike a UserHandle it stays the same across restarts, so it can
     * be stored.
     */
    long getUserSerial();

    boolean isEnabled();

    boolean isPinned();

    String getShortLabel();

    /**
     * The long label may carry styled text, while the short label is plain.
     */
    CharSequence getLongLabel();
}
