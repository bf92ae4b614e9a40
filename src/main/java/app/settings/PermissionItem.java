package app.settings;

/**
 * An app shown on the permission usage screen.
 */
public class PermissionItem {
    /**
     * The package whose settings the usage dialog opens.
     */
    public final String packageName;

    public PermissionItem(String packageName) {
        this.packageName = packageName;
    }
}
