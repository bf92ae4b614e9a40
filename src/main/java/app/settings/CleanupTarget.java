package app.settings;

/** A type of the DI graph (ComponentFactory kind 22). */
public class CleanupTarget {
}
