package app.settings;

/** The UI host the options sheet and feature-notice presenters are given (DI graph type). */
public class CoroutineHost {
}
