package app.settings;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

/**
 * A context that answers whether the app holds a runtime permission.
 */
public class PermissionHelper extends ContextWrapper {

    public PermissionHelper(Context base) {
        super(base);
    }

    public boolean hasPermission(String permission) {
        // Only this app's own grant is checked. An unknown permission also answers false.
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
