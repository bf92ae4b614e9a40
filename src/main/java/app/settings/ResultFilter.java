package app.settings;

/**
 * A filter offered the action button a home card's item was clicked with; it returns true when it
 * takes the action.
 */
public interface ResultFilter {
    boolean matches(ActionButton button, CharSequence text);
}
