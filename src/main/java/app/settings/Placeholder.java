package app.settings;

/**
 * Has no members; only the type itself is used.
 * Empty class with no state or behaviour.
 */
public final class Placeholder
{
}
