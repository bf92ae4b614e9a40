/*
 * Abstract class with no fields or methods, so subclasses inherit only its type.
 */
package app.settings;

public abstract class AbstractBase {
}
