/*
 * Declares an empty interface that adds no methods to implementing types.
 */
package app.settings;

public interface Marker4 {
}
