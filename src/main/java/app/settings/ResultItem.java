package app.settings;

/**
 * One result of a search, handed to the result's callback when it is picked.
 */
public class ResultItem {
}
