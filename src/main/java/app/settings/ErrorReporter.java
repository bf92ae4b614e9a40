package app.settings;

/**
 * Reports a fault that was caught and survived.
 */
public class ErrorReporter {
    public static void report(Throwable throwable) {
        ExceptionUtils.logException(throwable);
    }
}
