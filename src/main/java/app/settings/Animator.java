package app.settings;

/** A type of the DI graph (ComponentFactory kinds 19 and 22). */
public class Animator {
}
