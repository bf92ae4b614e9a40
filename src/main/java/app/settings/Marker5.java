/*
 * Empty interface with no methods; it only tags the types that implement it.
 */
package app.settings;

public interface Marker5
{
}
