package app.settings;

/**
 * Has no members; only its type matters where it is passed.
 */
public class Reporter {
}
