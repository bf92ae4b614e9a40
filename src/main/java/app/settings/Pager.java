package app.settings;

/** A type of the DI graph (ComponentFactory kind 10's pager). */
public class Pager {
}
