package app.settings;

/**
 * No members; it only marks a type.
 */
public interface ActionBase {
}
