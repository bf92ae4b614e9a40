package app.settings;

/** A group of Play Services measurement flags (DeferredFirstOpenFlags); that library keeps its own internal. */
public interface FlagDefinitions {
}
