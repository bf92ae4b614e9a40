/*
 * Adds no members; it only extends MarkerBase as a tag.
 */
package app.settings;

    public interface RequestMarker extends MarkerBase {
    }
