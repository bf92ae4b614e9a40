package app.settings;

/**
 * Carries no members; only the type itself is used.
 */
public interface Marker
{
}
