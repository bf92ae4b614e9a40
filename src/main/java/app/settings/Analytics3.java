package app.settings;

/** A type of the DI graph (ServiceFactory kind 11, 13, 15-19). */
public class Analytics3 {
}
