package app.settings;

/**
 * A settings panel: its label, who reports its use and its usage notice.
 */
public class SettingsPanel {
    public CharSequence label;
    /**
     * Untyped; readers cast them, and all three fields are null until set.
     */
    public Object reporter;
    public Object usageNotice;
}
