/*
 * Adds no members of its own; it only extends ActionBase.
 */
package app.settings;

    public interface ActionMarker extends ActionBase {
    }
