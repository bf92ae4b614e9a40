/*
 * Empty final class with no members or behavior.
 */
package app.settings;

public final class Placeholder4 {
}
