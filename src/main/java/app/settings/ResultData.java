package app.settings;

/**
 * Has no members.
 */
public class ResultData {
}
