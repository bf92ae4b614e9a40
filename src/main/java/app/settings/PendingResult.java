package app.settings;

/** A result MultiTypeHolder keeps for CancelListener.getResult. */
public class PendingResult {
}
