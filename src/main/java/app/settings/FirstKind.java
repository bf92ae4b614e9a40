package app.settings;

/**
 * A type some Koin definitions are bound to, taken off by ActionFunction.
 */
public interface FirstKind {
}
