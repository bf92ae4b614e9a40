package app.settings;

/** A type of the DI graph (ComponentFactory kind 7's retry policy). */
public class RetryPolicy {
}
