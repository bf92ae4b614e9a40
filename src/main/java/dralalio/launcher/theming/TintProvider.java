package dralalio.launcher.theming;

/**
 * Gives the colour a themed icon is tinted with.
 */
public interface TintProvider {
    /**
     * An ARGB colour int.
     */
    int getTint();
}
