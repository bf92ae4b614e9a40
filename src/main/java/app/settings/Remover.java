package app.settings;

/** A type of the DI graph (ServiceFactory kind 3, 9, 14). */
public class Remover {
}
