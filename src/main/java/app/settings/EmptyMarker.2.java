package app.settings;

/**
 * Interface with no members.
 */
public interface EmptyMarker {
}
