package app.settings;

/**
 * The key of a shortcut, which logs show in place of its label: its package and id.
 */
public final class Redactor {
    public static String redact(LauncherShortcut shortcut) {
        // Package "p" and id "s" give "p/s"; the shortcut's label never appears.
        return shortcut.getPackage() + "/" + shortcut.getId();
    }
}
