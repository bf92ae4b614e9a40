/*
 * Interface whose only member exposes the shared DefaultsHolder instance as Companion.
 */
package app.settings;

public interface Defaults {
   DefaultsHolder Companion = DefaultsHolder.INSTANCE;
}
