package app.settings;

/** A type of the DI graph (ServiceFactory kind 5). */
public class ColorSource {
}
