package app.settings;

/** A type of the DI graph (ComponentFactory kinds 19 and 24). */
public class Palette {
}
