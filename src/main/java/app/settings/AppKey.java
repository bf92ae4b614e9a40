package app.settings;

/**
 * Identifies an app's launcher entry: its package and activity class, equal when both are.
 */
public final class AppKey {
    public final String packageName;
    public final String className;

    public AppKey(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppKey)) {
            return false;
        }
        AppKey key = (AppKey) other;
        // Both fields must be non-null, since equals and hashCode call methods on them.
        return packageName.equals(key.packageName) && className.equals(key.className);
    }

    @Override
    public int hashCode() {
        // Combines the two fields equals compares, so equal keys give equal hashes.
        return packageName.hashCode() * 31 + className.hashCode();
    }

    @Override
    public String toString() {
        // Package and class joined by a slash, e.g. "com.example/com.example.Main".
        return packageName + "/" + className;
    }
}
