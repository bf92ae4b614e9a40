package app.settings;

import java.util.Objects;

/**
 * An installed app as a list shows it: its label, or its launcher entry as the app list loads it;
 * equal entries name the same activity.
 */
public class AppEntry {
    public final String label;
    public final String packageName;
    public final String className;

    /**
     * A label-only entry: package and class stay null, so it equals only other entries with the
     * same label and null package and class.
     */
    public AppEntry(String label) {
        this.label = label;
        this.packageName = null;
        this.className = null;
    }

    public AppEntry(String packageName, String className) {
        this.label = null;
        this.packageName = packageName;
        this.className = className;
    }

    public AppKey toKey() {
        return new AppKey(packageName, className);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppEntry)) {
            return false;
        }
        AppEntry entry = (AppEntry) other;
        // Objects.equals allows the nulls each constructor leaves. Two launcher entries match on
        // package and class, since both labels are null.
        return Objects.equals(packageName, entry.packageName) && Objects.equals(className, entry.className)
                && Objects.equals(label, entry.label);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal entries hash alike.
        return Objects.hash(packageName, className, label);
    }
}
