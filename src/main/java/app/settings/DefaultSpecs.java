/*
 * Holds a single shared TypeSpec, built with argument 19 when the class loads.
 */
package app.settings;

public abstract class DefaultSpecs {
    public static final TypeSpec defaultSpec = new TypeSpec(19);
}
