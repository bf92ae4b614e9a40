package app.settings;

/** A type of the DI graph (ServiceFactory kind 8). */
public class Widgets2 {
}
