package app.settings;

/** The shortcut a notification belongs to (its conversation): labels, icon, shape and state. */
public class ShortcutFlags {
    /**
     * All fields start false, 0 or null until set.
     */
    public boolean locked;
    public boolean pinned;
    public int iconRes;
    public int shape;
    public String shortLabel;
    public CharSequence label;
}
