package app.settings;

/**
 * An app's launcher entry as the app list loads it; equal entries name the same activity.
 */
public final class AppEntry {
    public final String packageName;
    public final String className;

    public AppEntry(String packageName, String className) {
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
        return packageName.equals(entry.packageName) && className.equals(entry.className);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode() * 31 + className.hashCode();
    }
}
