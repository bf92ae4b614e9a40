/*
 * Declares one callback taking an activity, a permission name and a flag for showing.
 */
package app.settings;

import android.app.Activity;

public interface PermissionDialogListener {
    void showDialog(Activity activity, String permission, boolean show);
}
