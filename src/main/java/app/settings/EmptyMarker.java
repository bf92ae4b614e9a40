package app.settings;

/**
 * Has no members and only serves as a distinct type or token.
 */
public final class EmptyMarker {
}
