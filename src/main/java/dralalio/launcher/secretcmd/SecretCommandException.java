package dralalio.launcher.secretcmd;

/**
 * A secret command that failed; its message is shown.
 */
public class SecretCommandException extends Exception {
    /**
     * The message is shown to the user as it stands.
     */
    public SecretCommandException(String message) {
        super(message);
    }
}
