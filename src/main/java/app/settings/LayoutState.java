/*
 * Mutable holder of width, height, and visible and animated flags.
 */
package app.settings;

public final class LayoutState {

    public int height;

    public boolean animated;

    public int width;

    public boolean visible;

}
