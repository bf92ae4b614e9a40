package app.settings;

/**
 * Has no members, so only its type tells it apart.
 */
public class PayloadData {
}
