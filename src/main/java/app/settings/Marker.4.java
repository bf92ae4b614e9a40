package app.settings;

/**
 * An empty interface with no members.
 */
public interface Marker {
}
