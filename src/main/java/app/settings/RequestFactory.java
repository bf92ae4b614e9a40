package app.settings;

/**
 * Makes the HTTP requests of the crash reporter's settings call.
 */
public class RequestFactory {
}
