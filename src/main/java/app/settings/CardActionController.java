package app.settings;

/**
 * The controller of the home cards' actions, as the cards and the components built on it see it.
 */
public interface CardActionController {
}
