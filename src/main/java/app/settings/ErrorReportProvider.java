package app.settings;

/** What the DI graph builds with ServiceFactory kind 1. */
public class ErrorReportProvider {
    public final ErrorReporter reporter;
    public final AppSettings2 settings;

    public ErrorReportProvider(ErrorReporter reporter, AppSettings2 settings) {
        this.reporter = reporter;
        this.settings = settings;
    }
}
