package app.settings;

/** A type of the DI graph (ServiceFactory kind 9). */
public class Tasks {
}
