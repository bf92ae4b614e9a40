package app.settings;

/** A type of the DI graph (ServiceFactory kind 18). */
public class CoroutineHost {
}
