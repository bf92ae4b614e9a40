package app.settings;

/** A type of the DI graph (ComponentFactory kind 27's grid configuration). */
public class GridConfig {
}
