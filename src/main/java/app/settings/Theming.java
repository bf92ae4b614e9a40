package app.settings;

/** A type of the DI graph (ServiceFactory kind 11, 13, 19). */
public class Theming {
}
