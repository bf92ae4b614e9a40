package app.settings;

/**
 * Has no members; it ties types together only by being implemented.
 */
public interface MarkerBase {
}
