package app.settings;

/** A type of the DI graph (ComponentFactory kind 19's colours). */
public class Colors {
}
