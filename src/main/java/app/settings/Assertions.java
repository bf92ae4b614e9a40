package app.settings;

import dralalio.launcher.util.exception.ServerConnectionException;

/**
 * Error reporting on screens.
 */
public final class Assertions {
    /** Shows the user that the server could not be reached. */
    public static void assertErrorShown(Cursor2 errors, ServerConnectionException error) {
        errors.onFailure(error, null);
    }
}
