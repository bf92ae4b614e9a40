package app.settings;

// Empty marker interface.
/**
 * Carries no members; only the type itself is used.
 * Declares no members. Types implement it only to carry the tag.
 * An empty interface with no members.
 * Interface with no members, used only as a type tag.
 */
public interface Marker {
}
