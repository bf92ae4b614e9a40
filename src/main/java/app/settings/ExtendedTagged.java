package app.settings;

/**
 * Marker interface adding no members to TagBase.
 */
public interface ExtendedTagged extends TagBase {
}
