package app.settings;

/** The error reporter as the feature-notice presenters know it (ErrorReporter). */
public interface CrashReporter {
}
