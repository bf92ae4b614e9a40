package app.settings;

/**
 * The app's shared logger.
 */
public final class Log2 {
    public static final Logger log = new Logger("Launcher");
}
