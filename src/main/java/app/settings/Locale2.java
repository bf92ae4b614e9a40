package app.settings;

/** A type of the DI graph (ServiceFactory kind 11, 13, 16, 17, 19). */
public class Locale2 {
}
