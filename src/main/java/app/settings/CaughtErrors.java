package app.settings;

/** Reports a caught error (ErrorReporter). */
public final class CaughtErrors {
    /**
     * Hands the error straight to ErrorReporter, and nothing is rethrown.
     */
    public static void report(Throwable error) {
        ErrorReporter.report(error);
    }
}
