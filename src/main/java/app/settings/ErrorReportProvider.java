package app.settings;

/** What the DI graph builds with ServiceFactory kind 1. */
public class ErrorReportProvider {
    public final ErrorReporter reporter;
    public final CardActionController settings;

    /**
     * Both are stored as given; neither is checked for null.
     */
    public ErrorReportProvider(ErrorReporter reporter, CardActionController settings) {
        this.reporter = reporter;
        this.settings = settings;
    }
}
