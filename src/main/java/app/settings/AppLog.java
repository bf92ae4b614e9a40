package app.settings;

/**
 * The app's shared logger.
 */
public final class AppLog {
    public static final Logger log = new Logger("Launcher");
    /**
     * Same object as log, so callers using either name share one logger.
     */
    public static final Logger INSTANCE = log;
    /** The shared logger as a sink of lines. */
    public static final LogSink logger = AppLog::log;

    public static void log(String message) {
        // Info level under Logger.TAG; warn uses the warning level with the same tag.
        android.util.Log.i(Logger.TAG, message);
    }

    public static void warn(String message) {
        android.util.Log.w(Logger.TAG, message);
    }
}
