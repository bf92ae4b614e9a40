package common;

/**
 * A change of the home screen's colours.
 */
public final class ThemeEvent {
    /**
     * A packed colour int, as Android colours are.
     */
    public final int tintColor;

    public ThemeEvent(int tintColor) {
        this.tintColor = tintColor;
    }
}
