package app.settings;

import dralalio.launcher.util.exception.ServerConnectionException;

/**
 * Error reporting on screens.
 */
public final class Assertions {
    /** Shows the user that the server could not be reached. */
    public static void assertErrorShown(ErrorNotifier errors, ServerConnectionException error) {
        // No extra data goes with the error.
        errors.onFailure(error, null);
    }

    /** The package's info, or null when it is not installed. */
    public static android.content.pm.PackageInfo findPackageInfo(android.content.pm.PackageManager packageManager, String packageName) {
        try {
            // Flags 0 ask only for basic info, with no activities or permissions.
            return packageManager.getPackageInfo(packageName, 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // A missing package is expected here, so it maps to null rather than an exception.
            return null;
        }
    }
}
