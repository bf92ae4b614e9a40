package app.settings;

/** Gives apps' details to the options sheet (DI graph type). */
public interface AppInfoSource {
}
