package app.settings;

/**
 * Has no members; only the type itself is used.
 */
public final class Placeholder
{
}
