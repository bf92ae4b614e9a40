package app.settings;

/** A type of the DI graph (ComponentFactory kind 18's identity). */
public class Identity {
}
