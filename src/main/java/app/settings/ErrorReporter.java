package app.settings;

/**
 * Reports a fault that was caught and survived.
 */
public class ErrorReporter implements CrashReporter {
    /**
     * Logs only; the throwable is not rethrown, so the caller continues.
     */
    public static void report(Throwable throwable) {
        ExceptionUtils.logException(throwable);
    }
}
