/*
 * Declares an interface with no members.
 */
package app.settings;

public interface Marker8 {
}
