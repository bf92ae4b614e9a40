/*
 * Mutable index holder that reads -1 until something assigns it.
 */
package app.settings;

public final class IndexHolder
{
	public int index = -1;
}
