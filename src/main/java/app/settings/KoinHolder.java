package app.settings;

/** Reports a caught error (ErrorReporter). */
public final class KoinHolder {
    public static void report(Throwable error) {
        ErrorReporter.report(error);
    }
}
