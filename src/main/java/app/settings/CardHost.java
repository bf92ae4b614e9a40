package app.settings;

/**
 * A home card: the action button it shows now, or null when it shows none.
 */
public class CardHost {
    /**
     * Null when the card shows no action button, so check it before use.
     */
    public ActionButton actionButton;
}
