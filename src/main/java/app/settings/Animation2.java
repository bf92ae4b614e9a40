package app.settings;

/** A type of the DI graph (ServiceFactory kind 12). */
public class Animation2 {
}
