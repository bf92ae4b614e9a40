package app.settings;

/** Gives items' labels to the options sheet (DI graph type). */
public interface LabelSource {
}
