package app.settings;

/**
 * Has no members and only serves as a distinct type or token.
 * Interface with no members.
 */
public final class EmptyMarker {
}
